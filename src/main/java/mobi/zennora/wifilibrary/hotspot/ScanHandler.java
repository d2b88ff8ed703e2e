/*
 * Drives a repeating Wi-Fi scan loop on the main looper using message 0: each message asks
 * WifiManager to scan and then reposts itself after a delay.
 */
package mobi.zennora.wifilibrary.hotspot;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ScanHandler extends Handler {

    private int retryCount = 0;

    private WifiManager wifiManager = null;

    public ScanHandler(Context context) {
        super(Looper.getMainLooper());
        this.wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Posts nothing when a scan is already queued, so repeated calls don't start parallel loops.
     */
    void postScanIfIdle() {
        if (!hasMessages(0)) {
            sendEmptyMessage(0);
        }
    }

    void rescheduleScan() {
        removeMessages(0);
        sendEmptyMessage(0);
    }

    void cancelScan() {
        retryCount = 0;
        removeMessages(0);
    }

    @Override
    public void handleMessage(Message message) {
        if (wifiManager.startScan()) {
            retryCount = 0;
        } else if (++retryCount >= 3) {
            retryCount = 0;
            return;
        }
        // Scans run 10 s apart when enabled is set and 100 s apart otherwise.
        final int delay = WifiHotManagerImpl.enabled.get() ? 10000 : 100000;
        sendEmptyMessageDelayed(0, delay);
    }
}
