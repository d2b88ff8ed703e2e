/*
 * Posted by ConnectivityReceiver 20 s after a connection. Asks TaskIntentService to download the
 * app's configuration with the application-wide context.
 */
package mobi.zennora.abc.receiver;

import mobi.zennora.abc.service.TaskIntentService;

import org.dragonboy.AppContext;

/**
 * 获取APP所需要的各种配置信息
 * 注意：这是20秒！！！！！
 */
final class StopTaskRunnable implements Runnable {

    @Override
    public void run() {
        TaskIntentService.startActionDownloadConfigs(AppContext.getInstance());
    }
}
