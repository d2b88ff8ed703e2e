/*
 * Posted by ConnectivityReceiver 15 s after a Wi-Fi connection. Starts the scanned-and-database
 * download only when the configured WifiDownload interval has passed since the last start stored
 * in preferences.
 */
package mobi.zennora.abc.receiver;

import mobi.zennora.abc.service.TaskIntentService;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;

import org.dragonboy.AppContext;
import org.dragonboy.util.PrefUtil;

/**
 * 下载记录的定时任务，间隔可配置
 * 注意：这是15秒！！！！！
 */
final class WifiDownloadRunnable implements Runnable {
    @Override
    public void run() {
        long lastTime = PrefUtil.getLong(AppContext.getInstance(), "last_time_wifi_download", 0l);
        long currentTime = System.currentTimeMillis();
        // With no stored time, the default 0 makes the gap the full current time, so the first run
        // always downloads. The gap is in milliseconds: an interval of 3600000 allows the next
        // start only after more than an hour.
        if (currentTime - lastTime
                > AppConfigManager.getAppConfig(AppContext.getInstance()).getInterval().getWifiDownload()) {
            TaskIntentService.startActionDownloadScannedAndDb(AppContext.getInstance());
            // Records when the download was started, not when it finished.
            PrefUtil.putLong(AppContext.getInstance(), "last_time_wifi_download", currentTime);
        }
    }
}
