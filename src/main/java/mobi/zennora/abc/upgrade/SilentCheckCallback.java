/*
 * Handles the result of a background version check: it shows nothing when no newer version exists,
 * and on error it only logs. For a newer version it cancels a set notify alarm if the server
 * version exceeds the last notified one. It then shows the upgrade dialog for Google Play versions
 * or ready APKs, and otherwise starts a silent download.
 */
package mobi.zennora.abc.upgrade;

import org.dragonboy.alog.ALog;

class SilentCheckCallback implements UpgradeCallback {
    final UpgradeIntentService service;

    SilentCheckCallback(UpgradeIntentService service) {
        this.service = service;
    }

    @Override
    public void onResult(boolean hasNew, VersionInfo info) {
        if (hasNew) {
            int versionCode = 0;
            try {
                // A non-numeric version leaves 0, which never exceeds the stored default of 0, so
                // no alarm is cancelled.
                versionCode = Integer.valueOf(info.versionCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            boolean isVersionUpdateStrategy = UpgradePrefs.getLastNotifyVersionCode(service) < versionCode;
            if (isVersionUpdateStrategy) {
                if (service.isNotifyAlarmSet()) {
                    service.cancelNotifyAlarm();
                }
            }
            if (info.fromGooglePlay) {
                service.showGlobalUpgradeDialog(info);
            } else {
                if (DownloadHelper.isApkReady(service, info)) {
                    service.showGlobalUpgradeDialog(info);
                } else {
                    DownloadHelper downloadHelper = new DownloadHelper(service, info);
                    // true marks the download as silent, unlike the user-started check that passes
                    // false.
                    downloadHelper.downloadApk(true);
                }
            }
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        ALog.d(service.tag, 4, "checkVersion onError " + errorCode + "," + errorMsg);
    }
}
