/*
 * Reports device memory in megabytes and frees memory by asking ActivityManager to kill the
 * background processes of other packages. cleanMemory reads available memory, then sorts the
 * running processes by name. It skips this app's processes and system-looking ones using the
 * null-tolerant matchers, kills the packages of the rest, and reads available memory again to
 * return the gain. getTotalMemory parses the first line of /proc/meminfo, and isLowMemory compares
 * the two readings as a percentage.
 */
package mobi.zennora.toolboxlibrary.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.dragonboy.alog.ALog;

public class MemoryUtils {

    /**
     * Integer division drops the remainder, so 1,572,863,999 bytes gives 1499 MB.
     */
    public static long getAvailMemory(Context c) {
        ActivityManager am = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);

        return mi.availMem / (1024 * 1024);
    }

    /**
     * Expects the first line to be MemTotal in kB. Example: "MemTotal: 2048000 kB" becomes
     * 2048000*1024 bytes, then 2000 MB. Only an IOException falls back to 128; a null line or a
     * non-numeric field throws instead.
     */
    public static long getTotalMemory(Context c) {
        long totalMem;
        String str;
        try {
            str = "/proc/meminfo";
            FileReader fr = new FileReader(str);
            BufferedReader localBufferedReader = new BufferedReader(fr, 8192);
            str = localBufferedReader.readLine();

            localBufferedReader.close();

            totalMem = Long.valueOf(str.split("\\s+")[1]) * 1024;
            totalMem /= 1024 * 1024;

        } catch (IOException e) {
            totalMem = 128;
            e.printStackTrace();
        }

        return totalMem;
    }

    /**
     * True when less than 30 percent is available. Example: 500 of 2000 MB gives 25. A total of 0
     * MB throws ArithmeticException.
     */
    public static boolean isLowMemory(Context c) {
        long totalMem = getTotalMemory(c);
        long availMem = getAvailMemory(c);

        // lowmem?
        return 100 * availMem / totalMem < 30;
    }


    // a null candidate counts as a match
    static boolean equalsAny(String candidate, String... items) {
        // In cleanMemory this means a process with no name is skipped instead of killed.
        if (candidate == null) return true;
        // With no items there is nothing to match.
        if (items == null) return false;

        for (String item : items) {
            if (candidate.equals(item)) {
                return true;
            }
        }
        return false;
    }


    // a null string counts as a match
    static boolean containsAny(String text, String... parts) {
        if (text == null) {
            return true;
        }
        if (parts == null) {
            return false;
        }
        for (String part : parts) {
            // Throws if any element of parts is null. cleanMemory passes a prefix here, so a name
            // containing "mobi.zennora." anywhere is skipped.
            if (text.contains(part))
                return true;
        }
        return false;
    }

    // a null string counts as a match
    static boolean startsWithAny(String text, String... prefixes) {
        if (text == null) {
            return true;
        }
        if (prefixes == null) {
            return false;
        }
        for (String prefix : prefixes) {
            if (text.startsWith(prefix))
                return true;
        }
        return false;
    }

    public static long cleanMemory(Context ctx) {
        // Stays 0 unless available memory measurably grew, so a drop or any caught failure reports
        // 0.
        long freedMemoryMB = 0;
        try {
            // get free mem before
            long freeMemBefore = MemoryUtils.getAvailMemory(ctx);

            final ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> apps = am.getRunningAppProcesses();
            // Both a null list and an empty one return 0 before any process is killed.
            if (apps == null || apps.size() <= 0) {
                return 0;
            }

            try {
                // Sorting only sets the kill order by process name. If it fails, the error is
                // printed and the unsorted list is used.
                Collections.sort(apps, new ProcessNameComparator());
            } catch (Exception e) {
                e.printStackTrace();
            }

            final String mPackageName = ctx.getPackageName();
            // Locale.US keeps the lowercased brand the same under locales such as Turkish, where
            // the casing of i differs.
            final String mBrand = Build.BRAND.toLowerCase(Locale.US);

            final String[] filteredPackageNames = new String[]{ctx.getPackageName()};
            final String[] filteredPackageNamePrefixes = new String[]{"mobi.zennora."};
            // Processes whose names start with the brand, a brand package or a platform prefix are
            // left running.
            final String[] filteredProcessNamePrefixes = new String[]{
                    mBrand, mBrand + '.',
                    "com." + mBrand + '.',
                    "com.android.", "android.",
                    "com.google.", "com.qualcomm.",
                    "com.miui.",
            };

            for (ActivityManager.RunningAppProcessInfo appProcess : apps) {
                // 200 is IMPORTANCE_VISIBLE, so only processes ranked below visible are handled
                // and foreground or visible ones are never touched.
                if (appProcess.importance > 200) {
                    final String[] packageNames = appProcess.pkgList;
                    final String processName = appProcess.processName;

                    // filter processes
                    if (MemoryUtils.equalsAny(processName, filteredPackageNames)
                            || MemoryUtils.containsAny(processName, filteredPackageNamePrefixes)
                            || MemoryUtils.startsWithAny(processName, filteredProcessNamePrefixes)) {
                        continue;
                    }

                    ALog.i("TBL_CleanRAM", 2, "" + processName);

                    // Each package hosted in the process is killed on its own, again skipping this
                    // app and mobi.zennora. packages.
                    for (String pkg : packageNames) {
                        // skip filtered packageNames
                        if (pkg == null ||
                                pkg.equals(mPackageName) ||
                                pkg.contains("mobi.zennora.")) {
                            continue;
                        }

                        // kill processes
                        am.killBackgroundProcesses(pkg);
                    }
                }
            }

            // get free mem after
            long freeMemAfter = MemoryUtils.getAvailMemory(ctx);
            // Both readings are in MB. Example: 800 before and 950 after gives 150.
            long freedMemory = freeMemAfter - freeMemBefore;

            // report the measured gain, if any
            if (freedMemory > freedMemoryMB) {
                freedMemoryMB = freedMemory;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (java.lang.Error e) {
            e.printStackTrace();
        }
        return freedMemoryMB;
    }
}
