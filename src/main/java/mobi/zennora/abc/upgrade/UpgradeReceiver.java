/*
 * Reacts to three system broadcasts for the upgrade flow. When a connectivity change brings the
 * network up, it schedules UpgradeStartTask after a configured delay, but only if the last silent
 * check is older than the configured interval. A download-complete broadcast for the stored APK
 * download id hands success to UpgradeIntentService; on failure it removes the task and resets the
 * id to -1. A click on a DownloadManager notification starts the install action.
 */
package mobi.zennora.abc.upgrade;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.net.ConnectivityManagerCompat;
import android.text.TextUtils;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.toolboxlibrary.config.UpgradeConfigManager;
import mobi.zennora.toolboxlibrary.config.jsonbean.UpgradeConfigBean;

import org.dragonboy.AppContext;
import org.dragonboy.TaskRunner;
import org.dragonboy.alog.ALog;

public class UpgradeReceiver extends BroadcastReceiver {
    /**
     * Both values are in seconds, since they are multiplied by 1000 before use. They are loaded at
     * construction and reloaded on each connected event.
     */
    private long connectedDelay;
    private long backgroundInterval;

    public UpgradeReceiver() {
        UpgradeConfigBean config = UpgradeConfigManager.getUpgradeConfig(AppContext.getContext());
        this.connectedDelay = config.getCheck().getTime_connected_delay();
        this.backgroundInterval = config.getCheck().getTime_backgroud_interval();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
            handleConnectivity(context, intent);
        } else if (action.equals("android.intent.action.DOWNLOAD_COMPLETE")) {
            handleDownloadComplete(context, intent);
        } else if (action.equals("android.intent.action.DOWNLOAD_NOTIFICATION_CLICKED")) {
            handleNotificationClicked(context, intent);
        }
    }

    private void handleDownloadComplete(Context context, Intent intent) {
        String tag = "Upgrade.UpgradeReceiver";
        ALog.i(tag, 4, "handleActionDownloadComplete");
        long id = intent.getLongExtra("extra_download_id", -1);
        // Broadcasts with no id, or with the id of another download, are ignored; only the id
        // DownloadHelper stored goes on.
        if (id < 0L || id != UpgradePrefs.getApkDownloadId(context)) {
            return;
        }

        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        int status = queryDownloadInt(dm, id, DownloadManager.COLUMN_STATUS);
        ALog.i(tag, 4, "下载任务回调：" + status);
        // Any other status, including -1 when the row is gone, does nothing.
        if (status == DownloadManager.STATUS_SUCCESSFUL) {
        	ToolBoxAnalytics.sendEvent("DownloadApkResult", "下载成功");
            UpgradeIntentService.startApkDownloadedHandling(context);
        }else if(status == DownloadManager.STATUS_FAILED){
        	ToolBoxAnalytics.sendEvent("DownloadApkResult", "下载失败");
        	ALog.i(tag, 4, "下载失败了，重置任务");
        	// Resetting the id to -1 means the next downloadApk call starts a new download instead
        	// of inspecting this task.
        	dm.remove(id);
        	UpgradePrefs.setApkDownloadId(context, -1l);
        }
    }

    private void handleConnectivity(Context context, Intent intent) {
        String tag = "Upgrade.UpgradeReceiver";
        ALog.i(tag, 4, "handleActionConnectivity");
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return;
        }

        final NetworkInfo ni = ConnectivityManagerCompat.getNetworkInfoFromBroadcast(cm, intent);

        // Only a connected network goes on; a disconnect does nothing.
        if (ni != null && ni.isConnected()) {
            //连接上了
            connectedDelay = UpgradeConfigManager.getUpgradeConfig(context).getCheck().time_connected_delay;
            backgroundInterval = UpgradeConfigManager.getUpgradeConfig(context).getCheck().time_backgroud_interval;
            ALog.i(tag, 4, "网络连接上了：" + connectedDelay + "s后开始检查版本更新");
            long lastCheckTime = UpgradePrefs.getLastSilentCheckVersionTime(context);
            // For example, with an interval of 21600 seconds, a last check 7 hours ago posts the
            // check after connectedDelay seconds, while one 5 hours ago skips it. The stored check
            // time is not updated here.
            if (System.currentTimeMillis() > lastCheckTime + backgroundInterval * 1000) {
                //延迟开始检查
                TaskRunner.postDelayed(checkRunnable, connectedDelay * 1000);
            }
        }
    }

    private void handleNotificationClicked(Context context, Intent intent) {
        String tag = "Upgrade.UpgradeReceiver";
        ALog.i(tag, 4, "handleActionConnectivity");
        ToolBoxAnalytics.sendEvent("UpgradeNotification", "clicked");
        // A click on any DownloadManager notification starts the install action; handleInstallApk
        // then acts only if a cached version is ready.
        UpgradeIntentService.startInstallApk(context);
    }

    /**
     * Same lookup as DownloadHelper's private copy: it returns -1 when no row matches, and the
     * cursor is closed on every path.
     */
    private int queryDownloadInt(DownloadManager dm, long id, String column) {
        int result = -1;
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(id);
        Cursor c = null;
        try {
            c = dm.query(query);
            if (c != null && c.moveToFirst()) {
                int index = c.getColumnIndex(column);
                result = c.getInt(index);
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return result;
    }

    /**
     * One static Runnable is shared by all receiver instances, so repeated connectivity events
     * post the same task object.
     */
    private static final Runnable checkRunnable = new UpgradeStartTask();

}
