package mobi.zennora.wifilibrary.hotspot;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import mobi.zennora.wifilibrary.bean.AccessPoint;
import mobi.zennora.wifilibrary.bean.BaseAccessPoint;

/**
 * Manager for the Wi-Fi functions, including the hotspot function.
 */
public abstract class WifiHotManager {
    /**
     * Each call returns a new WifiHotManagerImpl; no instance is shared.
     */
    public static WifiHotManager create(Context context) {
        return new WifiHotManagerImpl(context);
    }

    /**
     * Initializes the manager
     */
    public abstract void init();

    /**
     * Will enable the Wi-Fi if argument is true.
     * @param enabled true to enable Wi-Fi; otherwise, disable it.
     */
    public abstract void setWifiEnabled(boolean enabled);

    /**
     * Search the access point by SSID.
     * @param ssid the SSID of the access point.
     * @return the access point of the given SSID
     *         or null if failed to find it.
     */
    public abstract AccessPoint findAccessPoint(String ssid);

    /**
     * Stops to scan the access points
     */
    public abstract void stopScan();

    /**
     * Will enable or disable Wi-Fi (the callers' Wi-Fi switch).
     * @param open true to enable Wi-Fi;
     *             otherwise, disable it.
     * @return the operation result.
     */
    public abstract boolean setApEnabled(boolean open);

    /**
     * Gets the current connected access point, an empty one (no identity) if Wifi is not connected
     * @return the connected Wifi accessPoint
     */
    public abstract AccessPoint getConnectedAccessPoint();

    /**
     * Sets whether to connect automatically
     */
    public abstract void setAutoConnect(boolean autoConnect);

    /**
     * Removes saved network configuration by network id
     * @param  networkId the value of network id
     * @return is operation success
     */
    public abstract boolean removeNetwork(int networkId);

    /**
     * Forgets the network by SSID.
     * @param ssid the SSID of the network.
     * @return operation result
     */
    public abstract boolean forgetNetwork(String ssid);

    /**
     * Disconnects the access point of the given SSID.
     * @param ssid the SSID of the access point.
     * @return the operation result.
     */
    public abstract boolean disconnectNetwork(String ssid);

    /**
     * @return true if wifi is enabled; otherwise, return false.
     */
    public abstract boolean isWifiEnabled();

    /**
     * @return if the currently device is connected to the given Wifi.
     */
    public abstract boolean isConnectedTo(String ssid);

    /**
     * @return the Wi-Fi state
     */
    public abstract int getWifiState();

    public abstract List<AccessPoint> getScanResults();

    /**
     * Gets available access points.
     * @return the instance of {@link ArrayList}.
     */
    public abstract ArrayList<AccessPoint> getAvailableAccessPoints();

    /**
     * Gets saved access points.
     * @return the instance of {@link List}.
     */
    public abstract List<AccessPoint> getSavedAccessPoints();

    /**
     * Starts to scan the access points
     */
    public abstract void startScan();

    /**
     * Rescan the access points
     */
    public abstract void scheduleScan();

    /**
     * Cancels scheduled scanning
     */
    public abstract void cancelScan();

    /**
     * Do connect operation
     * @param accessPoint AccessPoint to connect
     * @return true if to connect
     */
    public abstract boolean connect(AccessPoint accessPoint);

    /**
     * Do connect operation
     * @param accessPoint AccessPoint to connect
     * @return true if to connect
     */
    public abstract boolean connectAndSave(AccessPoint accessPoint, boolean downloadOnly);

    public abstract void removeStaleNetworks();

    public abstract void resetCache();

    public abstract boolean isSavedNetwork(String ssid);

    public abstract BaseAccessPoint getCurrentApInfo();
}
