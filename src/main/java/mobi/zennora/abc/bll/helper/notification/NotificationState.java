/*
 * Holds the values the status notification shows: signal level, connection state, SSID, speed,
 * score, hotspot switch state, hotspot visibility and connected device count. Setters store what
 * they are given, null included. Three getters swap a null field for a default and keep it, so
 * later reads see the same non-null value.
 */
package mobi.zennora.abc.bll.helper.notification;

import android.net.NetworkInfo;

import mobi.zennora.wifilibrary.WifiSwitchState;

public class NotificationState {
    private int signalLevel = 0;
    private NetworkInfo.State connectionState;
    private String ssid;
    private float speed = 0;
    private float score = 0;
    private WifiSwitchState wifiState;
    private boolean visible;
    private int deviceCount;


    public int getSignalLevel() {
        return signalLevel;
    }

    public void setSignalLevel(int signalLevel) {
        this.signalLevel = signalLevel;
    }

    /**
     * A null state, whether never set or set to null, becomes NetworkInfo.State.UNKNOWN on the
     * first read and stays so until set again.
     */
    public NetworkInfo.State getConnectionState() {
        if (connectionState == null)
            connectionState = NetworkInfo.State.UNKNOWN;

        return connectionState;
    }

    public void setConnectionState(NetworkInfo.State connectionState) {
        this.connectionState = connectionState;
    }

    /**
     * A null SSID reads as an empty string, so callers can use the result without a null check.
     */
    public String getSsid() {
        if (ssid == null)
            ssid = "";

        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    /**
     * With no state set, the hotspot reads as WifiSwitchState.DISABLED.
     */
    public WifiSwitchState getWifiState() {
        if (wifiState == null)
            wifiState = WifiSwitchState.DISABLED;

        return wifiState;
    }

    public void setWifiState(WifiSwitchState state) {
        this.wifiState = state;
    }


    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }


    public int getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

}
