/*
 * Acts on each connectivity broadcast that reports a connected or connecting network by posting
 * delayed tasks to TaskExecutor. On any network it posts the server-time, config and upload tasks.
 * On Wi-Fi it also posts the record download, splash image and offline map tasks. The runnables
 * are static, so every receiver instance posts the same objects.
 */
package mobi.zennora.abc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.net.ConnectivityManagerCompat;

import org.dragonboy.TaskExecutor;

/**
 * 网络监听广播
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    private static final Runnable fiveSecondTask = new StartTaskRunnable();
    private static final Runnable twentySecondTask = new StopTaskRunnable();
    private static final Runnable tenSecondTask = new WifiUploadRunnable();
    private static final Runnable wifiDownloadTask = new WifiDownloadRunnable();
    private static final Runnable wifiSecondaryTask = new SecondaryTaskRunnable();
    private static final Runnable offlineMapTask = new OfflineMapRunnable();

    @Override
    public void onReceive(Context context, Intent intent) {

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(manager == null) {
            return;
        }

        // The network info is read from the broadcast's extras. A null result or a disconnected
        // network posts nothing.
        NetworkInfo networkInfo = ConnectivityManagerCompat.getNetworkInfoFromBroadcast(manager, intent);
        // Delays after a connection: server time at 5 s, upload and connect report at 10 s,
        // configs at 20 s.
        if(networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            //5s
            TaskExecutor.postDelayed(fiveSecondTask, 5 * 1000l);
            //20s
            TaskExecutor.postDelayed(twentySecondTask, 20 * 1000);
            //10s - 后台上传WIFI记录
            TaskExecutor.postDelayed(tenSecondTask, 10 * 1000l);

            // Wi-Fi only: the record download waits 15 s, while the splash image and offline map
            // tasks below wait 10 s.
            if(ConnectivityManager.TYPE_WIFI == networkInfo.getType()) {
                // 15s - 后台下载WIFI记录
                TaskExecutor.postDelayed(wifiDownloadTask, 15 * 1000l);
            }

            if(ConnectivityManager.TYPE_WIFI == networkInfo.getType()) {
                TaskExecutor.postDelayed(wifiSecondaryTask, 10 * 1000l);
            }

            // start download offline map only when it is connected to wifi
            if(ConnectivityManager.TYPE_WIFI == networkInfo.getType()) {
                TaskExecutor.postDelayed(offlineMapTask, 10 * 1000l);
            }

        }
    }
}
