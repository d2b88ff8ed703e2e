/*
 * Routes the broadcasts the library reacts to. Connectivity changes and the periodic alarm each
 * start a check through PromoteIntentService with a source tag. Completed downloads are matched
 * against the library's own download records and reported as success, fail or other, and deleting
 * a notification logs an event. Broadcasts are dropped until PromoteSdk has an application set in
 * this process.
 */
package mobi.rendalia.promotelibrary;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import mobi.rendalia.promotelibrary.a.EventNames;
import mobi.rendalia.promotelibrary.a.EventTracker;
import mobi.rendalia.promotelibrary.dal.PromoteDownloadManager;
import mobi.rendalia.promotelibrary.dal.dao.PromoteDownloadEntity;
import mobi.rendalia.promotelibrary.util.DownloadQueries;

public class PromoteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) { return; }

        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) { return; }

        PromoteLog.debug("action:" + action);

        // If the process was started just for this broadcast and PromoteSdk.init has not run in
        // it, the broadcast is ignored.
        if (PromoteSdk.getApplication() == null) {
            PromoteLog.debug("no init Application");
            return;
        }

        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            onConnectivityChanged(context);
        } else if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            onDownloadComplete(context, intent);
        } else if (action.equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)) {
            onNotificationClicked(context, intent);
        } else if (action.equals("mobi.zennora.abc.download.action.ACTION_CHECK")) {
            PromoteIntentService.startCheck(context, "alarm");
            PromoteLog.debug("alarm receiver");
        } else if (action.equals("ActionNotificationDelete")){
            // The package name comes from an intent extra and may be null; the event is logged
            // anyway.
            onNotificationDeleted(intent.getStringExtra("packageName"));
        }
    }

    private void onNotificationDeleted(String packagName) {
        EventTracker.logEvent(EventNames.promoteNotificationDelete, packagName);
    }

    private void onConnectivityChanged(Context context) {
        PromoteIntentService.startCheck(context, "connectivity");
    }

    private void onDownloadComplete(Context context, Intent intent) {
        // -1 is the default when the extra is missing, and any negative id is ignored.
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        if (downloadId < 0) { return; }

        PromoteLog.debug("有文件下载完成了");

        PromoteDownloadManager manager = new PromoteDownloadManager(context);
        // Only downloads recorded by PromoteDownloadManager are reported; unrelated download ids
        // stop here.
        PromoteDownloadEntity entity = manager.findByDownloadId(downloadId);
        if (entity == null) { return; }

        PromoteLog.debug("downloadId 匹配到了");

        DownloadManager downloadManager =
                  (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Reads the status column for this id from DownloadManager.
        int status = DownloadQueries.getIntColumn(downloadManager, downloadId,
                DownloadManager.COLUMN_STATUS);

        if (status == DownloadManager.STATUS_SUCCESSFUL) {
            String params = entity.getPackageName() + "_" + entity.getUrl();
            PromoteLog.info("下载成功 %s", params);
            EventTracker.logEvent(EventNames.promoteDownloadResultSuccess, params);
        } else if (status == DownloadManager.STATUS_FAILED) {
            String params = entity.getPackageName() + "_" + entity.getUrl();
            PromoteLog.info("下载失败 %s", params);
            EventTracker.logEvent(EventNames.promoteDownloadResultFail, params);
        } else {
            String params = entity.getPackageName() + "_" + entity.getUrl() +
                "_" + status;
			EventTracker.logEvent(EventNames.promoteDownloadResultOther, params);
        }
    }

    private void onNotificationClicked(Context context, Intent intent) {

    }
}
