/*
 * Looks up the calling process's name by matching its pid among the running app processes, then
 * checks running services against keywords. hasRunningServiceMatching keeps only the keywords
 * ahead of the first one contained in that name. It returns true when any running service's
 * package contains one of the kept keywords.
 */
package mobi.rendalia.defender.lib;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ProcessUtils {

    private static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                if (processInfo.pid == pid) {
                    return processInfo.processName;
                }
            }
        }

        return null;
    }

    public static boolean hasRunningServiceMatching(Context context, List<String> keywords) {
        // If no name is found, or it is empty, the result is false before any service is examined.
        String current = getCurrentProcessName(context);
        if (TextUtils.isEmpty(current))
            return false;

        // Only the keywords listed before the one matching the current process are checked
        List<String> kwd = new ArrayList<String>();
        // Example: keywords [a, b, c] with a name containing b check only a; if no keyword matches
        // the name, all are checked, and an empty list gives false.
        for (String keyword : keywords) {
            if (current.contains(keyword))
                break;
            kwd.add(keyword);
        }

        for (String pkg : getRunningServicePackages(context)) {
            for (String keyword : kwd) {
                if (pkg.contains(keyword))
                    return true;
            }
        }
        return false;
    }

    public static List<String> getRunningServicePackages(Context context) {
        List<String> packages = new ArrayList<String>();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The result lists one package per running service, so a package can appear more than
        // once.
        List<ActivityManager.RunningServiceInfo> rs = am.getRunningServices(Integer.MAX_VALUE);

        for (ActivityManager.RunningServiceInfo r : rs) {
            packages.add(r.service.getPackageName());
        }
        return packages;
    }

}
