/*
 * Posted by ConnectivityReceiver 10 s after any connection. Starts the access-point upload when
 * the configured WifiUpload interval has passed since the last recorded start, then starts the
 * connect-count report.
 */
package mobi.zennora.abc.receiver;

import mobi.zennora.abc.service.TaskIntentService;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;

import org.dragonboy.AppContext;
import org.dragonboy.util.PrefUtil;

/**
 * 上传记录数据的定时任务，间隔可配置
 * 注意：这是10秒！！！！！
 */
final class WifiUploadRunnable implements Runnable {
    @Override
    public void run() {
        long lastTime = PrefUtil.getLong(AppContext.getInstance(), "last_time_wifi_upload", 0l);
        long currentTime = System.currentTimeMillis();
        // Same throttle as the download task: the default 0 lets the first run through, and an
        // interval of 600000 ms allows at most one upload per ten-minute gap.
        if (currentTime - lastTime
                > AppConfigManager.getAppConfig(AppContext.getInstance()).getInterval().getWifiUpload()) {
            TaskIntentService.startActionUploadAp(AppContext.getInstance());
            PrefUtil.putLong(AppContext.getInstance(), "last_time_wifi_upload", currentTime);
        }
        // Sits outside the interval check, so each run of this task sends the report.
        TaskIntentService.startActionConnectCountReport(AppContext.getInstance());
    }
}
