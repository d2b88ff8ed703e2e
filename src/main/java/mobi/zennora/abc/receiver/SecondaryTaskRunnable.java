/*
 * Posted by ConnectivityReceiver 10 s after a Wi-Fi connection. Asks TaskIntentService to fetch
 * the splash image with the application-wide context.
 */
package mobi.zennora.abc.receiver;

import mobi.zennora.abc.service.TaskIntentService;

import org.dragonboy.AppContext;

/**
 * 次级任务<br/>
 * 注:这是10秒!!!!!!
 */
final class SecondaryTaskRunnable implements Runnable {
    @Override
    public void run() {
        TaskIntentService.startActionGetSplashImage(AppContext.getInstance());
    }
}
