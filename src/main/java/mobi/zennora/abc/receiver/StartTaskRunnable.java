/*
 * Posted by ConnectivityReceiver 5 s after a connection. Asks TaskIntentService to fetch the
 * server time with the application-wide context.
 */
package mobi.zennora.abc.receiver;

import mobi.zennora.abc.service.TaskIntentService;

import org.dragonboy.AppContext;

/**
 * 注意：这是5秒！！！！！
 */
final class StartTaskRunnable implements Runnable {

    @Override
    public void run() {
        TaskIntentService.startActionGetServerTime(AppContext.getInstance());
    }
}
