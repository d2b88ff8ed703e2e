/*
 * Handles the result of a version check that the user started, so each outcome shows a toast. When
 * a newer version exists, it cancels a pending notify alarm if the server version is above the
 * last notified one. Then it either opens Google Play and shows the dialog, shows the dialog for
 * an APK already on disk, or starts a non-silent download. Errors are logged and shown as a fixed
 * failure toast.
 */
package mobi.zennora.abc.upgrade;

import mobi.zennora.app.MyApp;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.util.GooglePlayLauncher;

import org.dragonboy.alog.ALog;
import org.dragonboy.util.ToastUtils;

class ServiceCheckCallback implements UpgradeCallback {
    final UpgradeIntentService service;

    ServiceCheckCallback(UpgradeIntentService service) {
        this.service = service;
    }

    @Override
    public void onResult(boolean hasNew, VersionInfo info) {
        if (!hasNew) {
            ToastUtils.showToast(service, MyApp.getAppContext().getResources().getString(R.string.update_no_new_version));
        } else {
            ToastUtils.showToast(service, MyApp.getAppContext().getResources().getString(R.string.update_title_notification));
            // A missing or non-numeric version string leaves versionCode at 0, so the comparison
            // below fails against the stored default of 0.
            int versionCode = 0;
            try {
                versionCode = Integer.valueOf(info.versionCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Example: stored code 120 and server "125" give 120 < 125, so a set alarm is
            // cancelled; stored 125 leaves it alone.
            boolean isVersionUpdateStrategy = UpgradePrefs.getLastNotifyVersionCode(service) < versionCode;
            if (isVersionUpdateStrategy) {
                if (service.isNotifyAlarmSet()) {
                    service.cancelNotifyAlarm();
                }
            }
            // Google Play versions open the store immediately and also show the dialog; APK
            // versions show it only once DownloadHelper reports the file ready.
            if (info.fromGooglePlay) {
                GooglePlayLauncher.launch(service);
                service.showGlobalUpgradeDialog(info);
            } else {
                if (DownloadHelper.isApkReady(service, info)) {
                    service.showGlobalUpgradeDialog(info);
                } else {
                    DownloadHelper downloadHelper = new DownloadHelper(service, info);
                    // false marks this download as user-started, where SilentCheckCallback passes
                    // true.
                    downloadHelper.downloadApk(false);
                }
            }
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        ALog.d(service.tag, 4, "checkVersion onError " + errorCode + "," + errorMsg);
        ToastUtils.showToast(service, "检查版本更新失败");
    }
}
