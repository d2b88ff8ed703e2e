/*
 * Writes an error-level log line with the SSID for both a successful and a failed connect; no
 * state is changed.
 */
package mobi.zennora.wifilibrary.hotspot;

import org.dragonboy.alog.ALog;

/**
 * Logs the result of connecting
 */
class ConnectLogCallback implements WifiOperationCallback {

    final WifiHotManagerImpl manager;

    ConnectLogCallback(WifiHotManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(String ssid) {
        ALog.e("WL_WifiHotManagerImpl", 2, "connectCallback success:" + ssid);
    }

    @Override
    public void onError(String ssid) {
        ALog.e("WL_WifiHotManagerImpl", 2, "connectCallback error:" + ssid);
    }
}
