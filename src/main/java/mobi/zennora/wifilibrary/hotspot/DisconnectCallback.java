/*
 * Logs at debug level whether disconnecting the given SSID succeeded or failed, and changes no
 * state.
 */
package mobi.zennora.wifilibrary.hotspot;

import org.dragonboy.alog.ALog;

/**
 * Logs the result of disconnecting a network
 */
class DisconnectCallback implements WifiOperationCallback {

    final WifiHotManagerImpl manager;

    DisconnectCallback(WifiHotManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(String ssid) {
        ALog.d("WL_WifiHotManagerImpl", 4, "disconnectNetwork success:" + ssid);
    }

    @Override
    public void onError(String ssid) {
        ALog.d("WL_WifiHotManagerImpl", 4, "disconnectNetwork error:" + ssid);
    }

}
