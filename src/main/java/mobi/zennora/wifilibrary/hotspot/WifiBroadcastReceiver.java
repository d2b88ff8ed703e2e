package mobi.zennora.wifilibrary.hotspot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

/**
 * Hands the platform's Wi-Fi broadcasts (scan results, radio state, network state, supplicant errors, signal and
 * hotspot state) to the manager.
 */
class WifiBroadcastReceiver extends BroadcastReceiver {

    static final String WIFI_AP_STATE_CHANGED_ACTION = "android.net.wifi.WIFI_AP_STATE_CHANGED";

    final WifiHotManagerImpl manager;

    WifiBroadcastReceiver(WifiHotManagerImpl manager) {
        this.manager = manager;
    }

    static IntentFilter buildFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        filter.addAction(WIFI_AP_STATE_CHANGED_ACTION);
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        manager.handleBroadcast(intent);
    }
}
