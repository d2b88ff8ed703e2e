/*
 * Starts the system installer for an APK path, and detects installed packages by whether they have
 * a launch intent.
 */
package mobi.rendalia.promotelibrary.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

public class PackageUtils {
    public static boolean installApk(Context context, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(apkPath);
        // Returns false without starting anything for a missing path, a directory or an empty
        // file.
        if (file == null || !file.exists() || !file.isFile() || file.length() <= 0) {
            return false;
        }
        intent.setDataAndType(Uri.parse("file://" + apkPath),
                "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        // Packages without a launcher activity yield no launch intent and so count as not
        // installed.
        Intent mainIntent = pm.getLaunchIntentForPackage(packageName);
        if (mainIntent != null)
            return true;
        else
            return false;
    }

    public static boolean isMarketInstalled(Context context) {
        // Either of the two store package names counts.
        return isPackageInstalled(context, "com.google.market") || isPackageInstalled(context, "com.android.vending");
    }
}
