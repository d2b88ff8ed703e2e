/*
 * Turns the outcome of adding a network into a debug log line tagged with the SSID; success and
 * failure differ only in the message text, and no state changes.
 */
package mobi.zennora.wifilibrary.hotspot;

import org.dragonboy.alog.ALog;

/**
 * Logs the result of adding a network
 */
class AddNetworkLogCallback implements WifiOperationCallback {

    final WifiHotManagerImpl manager;

    AddNetworkLogCallback(WifiHotManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(String ssid) {
        ALog.d("WL_WifiHotManagerImpl", 4, "addNetworkCallback success:" + ssid);
    }

    @Override
    public void onError(String ssid) {
        ALog.d("WL_WifiHotManagerImpl", 4, "addNetworkCallback error:" + ssid);
    }
}
