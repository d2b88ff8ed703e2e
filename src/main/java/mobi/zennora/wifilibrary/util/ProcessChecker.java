/*
 * Decides whether a package's process is in the foreground. On API 21 and above, it scans the
 * running app processes for one that is IMPORTANCE_FOREGROUND and whose hidden processState field,
 * read by reflection, equals 2. On older releases, it checks the package of the top activity in
 * the most recent task. Both paths match the package by substring and return false on any failure.
 */
package mobi.zennora.wifilibrary.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.List;

@SuppressWarnings("unused")
public class ProcessChecker {

    /**
     * Checks the caller's own package.
     */
    public final static boolean isAppForeground(Context context) {
        return isProcessRunning(context, context.getApplicationInfo().packageName);
    }

    /**
     * A null context or an empty package name returns false before any system query.
     */
    public final static boolean isProcessRunning(Context context, final String pkgname) {
        if (context == null || TextUtils.isEmpty(pkgname)) {
            return false;
        }

        if (VersionChecker.isSdkAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
            return checkRunningProcesses(context, pkgname);
        } else {
            return checkRunningTasks(context, pkgname);
        }
    }

    private static boolean checkRunningProcesses(Context context,
                                                 final String pkgname) {
        Field mProcessStateField = null;
        try {
            // If the class or field cannot be found by reflection, the method returns false below
            // and does not guess.
            Class clazz = Class.forName("android.app.ActivityManager$RunningAppProcessInfo");
            // getDeclaredField does not bypass access rules, so a restricted field makes getInt
            // throw, and the outer catch returns false.
            mProcessStateField = clazz.getDeclaredField("processState");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        if (mProcessStateField == null) {
            return false;
        }

        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(
              Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos =
              activityManager.getRunningAppProcesses();
            if (runningAppProcessInfos != null) {
                for (ActivityManager.RunningAppProcessInfo running : runningAppProcessInfos) {
                    // hidden processState field, read by reflection
                    int state = mProcessStateField.getInt(running);

                    if (running.importance == ActivityManager.RunningAppProcessInfo
                      .IMPORTANCE_FOREGROUND && state == 2) {
                        // A substring test, so a process named "com.example:sync" matches
                        // "com.example", as does any process whose name contains the given text.
                        if (running.processName.contains(pkgname)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    private static boolean checkRunningTasks(Context context, String pkgname) {
        String cmpNameTemp;
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(
              Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTaskInfos =
              activityManager.getRunningTasks(1);
            if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
                // A null topActivity throws here and is caught, so the method returns false.
                cmpNameTemp = runningTaskInfos.get(0).topActivity.getPackageName();
                return cmpNameTemp.contains(pkgname);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
