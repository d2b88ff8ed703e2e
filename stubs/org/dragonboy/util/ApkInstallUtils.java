// Stands in for the maker's utility library org.dragonboy (not served), written from its callers.
package org.dragonboy.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;
import java.util.List;

/** Installed-package checks, the foreground check and the system installer for an APK file. */
public final class ApkInstallUtils {

    public static final String GOOGLE_PLAY_PACKAGE = "com.android.vending";

    private ApkInstallUtils() {
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isGooglePlayInstalled(Context context) {
        return isAppInstalled(context, GOOGLE_PLAY_PACKAGE);
    }

    public static boolean hasGooglePlay(Context context) {
        return isGooglePlayInstalled(context);
    }

    /** True when the package owns the top task, or else runs a foreground process. */
    @SuppressWarnings("deprecation")
    public static boolean isForeground(Context context, String packageName) {
        if (packageName == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        try {
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null) {
                return packageName.equals(tasks.get(0).topActivity.getPackageName());
            }
        } catch (SecurityException e) {
            // fall back to the process list
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && process.pkgList != null) {
                    for (String pkg : process.pkgList) {
                        if (packageName.equals(pkg)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /** Hands the APK file at path to the system installer. */
    public static void installApk(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
