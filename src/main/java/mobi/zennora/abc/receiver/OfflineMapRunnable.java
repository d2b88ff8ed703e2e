/*
 * Posted by ConnectivityReceiver 10 s after a Wi-Fi connection. Starts the offline map data
 * download through MapDataIntentService with the application-wide context.
 */
package mobi.zennora.abc.receiver;

import mobi.zennora.abc.map.offline.MapDataIntentService;

import org.dragonboy.AppContext;
import org.dragonboy.alog.ALog;

/**
 * Offline Map Task Runnable
 */
final class OfflineMapRunnable implements Runnable {
    @Override
    public void run() {
        ALog.d("ConnctivityReceiver", 4, "starting to download offline map data");
        MapDataIntentService.startDownload(AppContext.getInstance());
    }
}
