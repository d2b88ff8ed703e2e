/*
 * Turns the raw server VersionInfo into an UpgradeCallback outcome. It compares the server version
 * code with the installed version code. A newer APK version without a valid download URL becomes
 * an error, and a usable newer version is saved through VersionHelper before onResult. Network
 * failures are forwarded and reported as a failed CheckVersionResult event.
 */
package mobi.zennora.abc.upgrade;

import android.text.TextUtils;
import android.webkit.URLUtil;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.toolboxlibrary.callback.ResultCallback2;

import org.dragonboy.alog.ALog;
import org.dragonboy.util.AppVersionInfo;

class VersionCheckCallback implements ResultCallback2<VersionInfo> {
    final VersionHelper helper;
    final UpgradeCallback callback;

    VersionCheckCallback(VersionHelper helper, UpgradeCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onSuccess(VersionInfo versionInfo) {
        boolean hasNew = false;
        if (versionInfo != null) {
            // A non-numeric server version stays 0, so it never counts as newer than an installed
            // version code of 1 or above.
            int clientCode = AppVersionInfo.getInstance(helper.context).getVersionCode();
            int serverCode = 0;
            try {
                serverCode = Integer.valueOf(versionInfo.versionCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ALog.d(helper.tag, 4, "checkVersion result: client:" + clientCode + ", server:" + serverCode + ",fromGP:" + versionInfo.fromGooglePlay);
            // For example, client 120 and server "125" give hasNew true, while "120" or "abc" give
            // false.
            hasNew = serverCode > clientCode;
            if (!hasNew) {
                ALog.d(helper.tag, 4, "当前版本已经是最新版本了");
                // Up-to-date results still reach onResult with hasNew false, so the user check can
                // show its toast.
                callback.onResult(hasNew, versionInfo);
            } else {
                // Google Play versions need no download URL; APK versions are rejected when the
                // URL is empty or fails URLUtil.isValidUrl.
                if (!versionInfo.fromGooglePlay && (TextUtils.isEmpty(versionInfo.downloadUrl) || !URLUtil.isValidUrl(versionInfo.downloadUrl))) {
                    ALog.d(helper.tag, 4, "无效版本信息");
                    callback.onError(-1, "无效版本信息");
                } else {
                    // Saving comes before onResult so that getCachedInfo sees this version while
                    // the callback runs.
                    helper.saveVersionInfo(versionInfo);
                    ToolBoxAnalytics.sendEventWithValue("CheckVersionResult", "success", Long.valueOf(serverCode));
                    callback.onResult(hasNew, versionInfo);
                }
            }
        } else {
            // A null VersionInfo arrives from VersionResponseListener when the response code is
            // non-zero or parsing failed.
            callback.onError(-1, "无效版本信息");
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        callback.onError(errorCode, errorMsg);
        ToolBoxAnalytics.sendEventWithValue("CheckVersionResult", "fail", Long.valueOf(errorCode));
    }
}
