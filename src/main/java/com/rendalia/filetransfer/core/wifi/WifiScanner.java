/*
 * Repeatedly scans for nearby Wi-Fi access points and forwards matching ones to a
 * ScanResultListener. startScan turns Wi-Fi on if needed, registers a ScanResultReceiver and
 * schedules a ScanRepeatTask that rescans every two seconds; stopScan undoes both. The single
 * instance keeps the first context it was given.
 */
package com.rendalia.filetransfer.core.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Handler;

import com.rendalia.filetransfer.utils.Logger;
import com.rendalia.filetransfer.utils.WifiUtils;

public class WifiScanner {

    ScanResultListener listener;
    private static WifiScanner instance;
    private Context context;
    WifiManager wifiManager;
    Handler handler;
    private Runnable scanRunnable = new ScanRepeatTask(this);
    private BroadcastReceiver scanReceiver = new ScanResultReceiver(this);
    private boolean scanning;

    private WifiScanner(Context context) {
        this.context = context;
        // The Handler binds to the looper of the thread that first calls getInstance, which must
        // have one; the repeated scans run on that thread.
        handler = new Handler();
        wifiManager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
    }

    public static synchronized WifiScanner getInstance(Context context) {
        if (WifiScanner.instance == null) {
            WifiScanner.instance = new WifiScanner(context);
        }
        return instance;
    }

    public void startScan() {
        // The flag prevents registering the receiver twice and starting a second repeat chain.
        if (scanning) {
            return;
        }
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
        context.registerReceiver(scanReceiver, new IntentFilter(
                WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        wifiManager.startScan();
        scanning = true;
        Logger.debug("start scan");
        // The first repeat comes 2000 ms after the immediate scan above.
        handler.postDelayed(scanRunnable, 2000);
    }

    public void stopScan() {
        scanning = false;
        handler.removeCallbacks(scanRunnable);
        if (context != null) {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is ignored so stopScan can be called at any time.
            try {
                context.unregisterReceiver(scanReceiver);
            } catch (Exception e) {
            }
        }
    }

    public boolean showMessage(String message) {
        // Passes the string to WifiUtils.connectWifiWithRetry with the value 3 and returns true
        // whatever happens.
        WifiUtils.connectWifiWithRetry(context, message, 3);
        return true;
    }

    public void setListener(ScanResultListener listener) {
        this.listener = listener;
    }
}
