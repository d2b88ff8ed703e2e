package com.rendalia.filetransfer.utils.imageloader.loaders;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.rendalia.filetransfer.utils.imageloader.ImageTask;

/**
 * Loads the icon of an APK file: "apk://app/&lt;path&gt;" for an installed app's package file,
 * "apk://file/&lt;path&gt;" for any APK on storage. Returns null when the file is no readable
 * package.
 */
public class ApkLoadTask extends ImageTask {

    public ApkLoadTask() {
    }

    @Override
    public Bitmap loadBitmap(String url) {
        String path = Uri.parse(url).getPath();
        if (path == null || context == null) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(path, 0);
        if (info == null || info.applicationInfo == null) {
            return null;
        }
        ApplicationInfo app = info.applicationInfo;
        // The resources of an uninstalled package are found only through these two paths.
        app.sourceDir = path;
        app.publicSourceDir = path;
        return toBitmap(app.loadIcon(pm));
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // The icon may be shared with the package manager's cache, and the loader recycles
            // what it gets, so a copy is handed out.
            return bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
