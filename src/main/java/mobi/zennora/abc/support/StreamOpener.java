/*
 * Helpers that open input streams for content, asset and drawable URIs, stripping the Universal
 * Image Loader scheme prefix where needed. Also provides a bitmap decoder that retries with larger
 * sample sizes after an OutOfMemoryError. None of the openers use the extra parameter.
 */
package mobi.zennora.abc.support;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class StreamOpener {
    /**
     * Content URIs go whole to the ContentResolver.
     */
    public static InputStream openContentStream(Context context, String s, Object extra) throws FileNotFoundException {
        final Uri uri = Uri.parse(s);
        return context.getContentResolver().openInputStream(uri);
    }

    public static InputStream openAssetStream(Context context, String s, Object extra) throws IOException {
        // crop removes the scheme prefix, leaving the path inside the assets folder.
        s = Scheme.ASSETS.crop(s);
        return context.getAssets().open(s);
    }

    public static InputStream openDrawableStream(Context context, String s, Object extra) {
        s = Scheme.DRAWABLE.crop(s);
        InputStream inputStream = null;
        try {
            // The text after the scheme must be a numeric resource id. Anything else is logged and
            // null is returned.
            int resId = Integer.parseInt(s);
            inputStream = context.getResources().openRawResource(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inputStream;
    }

    @SuppressWarnings("deprecation")
    public static Bitmap decodeResourceSafely(Resources res, int id) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Starts at full size and raises inSampleSize by one after each OutOfMemoryError, up to
        // 32. The decoder rounds non-power-of-two values down, so 3 behaves like 2. Returns null
        // if every attempt fails.
        opts.inSampleSize = 1;
        Bitmap ret = null;
        while (opts.inSampleSize <= 32) {
            try {
                ret = BitmapFactory.decodeResource(res, id, opts);
            } catch (OutOfMemoryError e) {
                opts.inSampleSize++;
                continue;
            }
            break;
        }

        return ret;
    }
}
