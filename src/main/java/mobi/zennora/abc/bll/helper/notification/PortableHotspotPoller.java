/*
 * Runs on a background executor, scanning the hotspot's ARP table on each pass and posting the
 * result count to the owner's handler as message 101, which NotifyHandler stores as the device
 * count. NotifyManager sets the stopped flag, and the loop checks it only between passes.
 */
package mobi.zennora.abc.bll.helper.notification;

import android.content.Context;
import android.os.Message;

import java.util.ArrayList;

import mobi.zennora.wifilibrary.hotspot.WifiApAdmin;
import mobi.zennora.wifilibrary.hotspot.WifiCheckResult;

/**
 * Polls the number of clients on the portable hotspot every three seconds until stopped.
 */
class PortableHotspotPoller implements Runnable {
    final NotifyManager owner;
    /**
     * Volatile so a stop call from another thread is seen by the loop.
     */
    private volatile boolean stopped;
    private WifiApAdmin wifiStatus;

    public PortableHotspotPoller(NotifyManager owner, Context context) {
        this.owner = owner;
        stopped = false;
        wifiStatus = WifiApAdmin.getInstance(context.getApplicationContext());
    }

    public void start() {
        stopped = false;
    }

    public void stop() {
        stopped = true;
    }

    @Override
    public void run() {
        while (!stopped) {
            try {
                // An interrupt, such as from Future.cancel, only cuts the sleep short; that pass
                // still scans and posts before the flag is checked.
                Thread.sleep(3 * 1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            int count = 0;
            ArrayList<WifiCheckResult> resultList = wifiStatus.scanArpTable(true, 300);
            // A null scan result is posted as 0 clients.
            if (resultList != null)
                count = resultList.size();
            Message message = new Message();
            message.what = 101;
            message.arg1 = count;
            owner.handler.sendMessage(message);
        }
    }

}
