/*
 * Helpers for a promoted app: compare its installed version code with an offered one, hand a
 * downloaded APK to the system installer after a shell chmod makes it world-readable, and open a
 * store or web link while logging a tracking event keyed by the promote id.
 */
package mobi.rendalia.promotelibrary.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import hugo.weaving.DebugLog;

import java.io.File;

import mobi.rendalia.promotelibrary.PromoteLog;
import mobi.rendalia.promotelibrary.a.EventNames;
import mobi.rendalia.promotelibrary.a.EventTracker;

public class AppInstallHelper {
    /**
     * Returns 0 when the package is not installed, so callers cannot tell a missing app from one
     * whose version code is 0.
     */
    public static int getInstalledVersionCode(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * True when the offered code is higher, e.g. installed 12 and offered 13; any positive code
     * counts as newer when the app is absent.
     */
    public static boolean needsUpdate(Context context, String packageName, int versionCode) {
        return versionCode > getInstalledVersionCode(context, packageName);
    }

    @DebugLog
    public static void installApkFile(Context context, File file) {
        PromoteLog.debug("installAPK");
        if (file.exists()) {
            final String apkPath = file.getAbsolutePath();
            // 安装前先把文件权限改为可读
            makeReadable(apkPath);
            PackageUtils.installApk(context, apkPath);
        }
    }

    /**
     * 通过shell的chmod把文件权限改为604
     *
     * @param path 文件路径
     */
    public static void makeReadable(String path) {
        // 路径加单引号, 避免被shell解析
        String quotedPath = path == null ? null : "'" + path.replace("'", "'\\''") + "'";
        // Runs in a non-root sh and ignores the result; the quoting keeps the path one shell word
        // even with spaces or quotes, and 604 lets other users read the file.
        ShellExecutor.execute("chmod 604 " + quotedPath, false);
    }

    public static void openMarketOrUrl(Context context, String promoteId, String market_link, String web_link) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The store branch needs both an installed store app and a non-empty market link;
            // otherwise the web link is tried.
            if (PackageUtils.isMarketInstalled(context) && !TextUtils.isEmpty(market_link)) {
                intent.setData(Uri.parse(market_link));
                context.startActivity(intent);
                if (!TextUtils.isEmpty(promoteId)) {
                    EventTracker.logEvent(EventNames.promoteJumpGpLink, promoteId + " " + market_link);
                }
            } else {
                if (!TextUtils.isEmpty(web_link)) {
                    intent.setData(Uri.parse(web_link));
                    context.startActivity(intent);
                }
                // This event is logged even when web_link is empty and nothing was opened, while
                // an exception from startActivity skips the event and is only printed.
                if (!TextUtils.isEmpty(promoteId)) {
                    EventTracker.logEvent(EventNames.promoteJumpMarketLink, promoteId + " " + web_link);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
