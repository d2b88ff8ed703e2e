/*
 * Switches the device's Wi-Fi access point on and off and reports its state by calling WifiManager
 * methods outside the public SDK, looked up by reflection at run time. One instance is kept for
 * the process, holding the first context passed to getInstance; later contexts are ignored.
 * Reflection failures are logged or swallowed rather than thrown, so callers get no error when the
 * platform lacks these methods.
 */
package com.rendalia.filetransfer.core.wifi;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.rendalia.filetransfer.utils.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class HotspotManager {

    private Context context;
    private static HotspotManager instance;

    private HotspotManager(Context context) {
        this.context = context;
    }

    public static synchronized HotspotManager getInstance(Context context) {
        if (HotspotManager.instance == null) {
            HotspotManager.instance = new HotspotManager(context);
        }
        return instance;
    }

    /**
     * Uses the context passed in, not the stored one.
     */
    public boolean isHotspotEnabled(Context context) {
        WifiManager wifiManager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
        boolean isEnabled = false;
        try {
            // Hidden API, reached through reflection
            Method method = wifiManager.getClass().getDeclaredMethod(
                    "isWifiApEnabled");
            method.setAccessible(true);
            // Any failure, from a missing method to a null result, leaves the answer false.
            isEnabled = (Boolean) method.invoke(wifiManager);
        } catch (Throwable ignored) {
        }
        return isEnabled;
    }

    public void disableHotspot() {
        WifiManager wifiManager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(false);
        try {
            wifiManager.setWifiEnabled(false);
            Method method = wifiManager.getClass().getDeclaredMethod(
                    "setWifiApEnabled", WifiConfiguration.class,
                    boolean.class);
            // A null configuration with false asks the platform to stop the access point.
            method.invoke(wifiManager, null, false);
        } catch (NoSuchMethodException e) {
            Logger.error("tunnel", e);
        } catch (IllegalAccessException e) {
            Logger.error("tunnel", e);
        } catch (InvocationTargetException e) {
            Logger.error("tunnel", e);
        }
    }

    public void enableHotspot(String name) {
        // Any running access point is stopped and station Wi-Fi turned off before a new one is
        // requested.
        disableHotspot();
        WifiManager wifiManager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);

        try {
            wifiManager.setWifiEnabled(false);
            WifiConfiguration wifiConfig = new WifiConfiguration();
            // Only the SSID is set; every other field keeps its WifiConfiguration default, and no
            // key is set here.
            wifiConfig.SSID = name;
            Logger.debug("tunnel", "ok");
            Method method = wifiManager.getClass().getDeclaredMethod(
                    "setWifiApEnabled", WifiConfiguration.class,
                    boolean.class);
            // The platform's boolean answer is only logged, so callers of this void method cannot
            // see a false.
            boolean result = (Boolean) method.invoke(wifiManager, wifiConfig,
                    true);
            Logger.debug("tunnel", "result:" + result);
        } catch (NoSuchMethodException e) {
            Logger.error("tunnel", e);
        } catch (IllegalAccessException e) {
            Logger.error("tunnel", e);
        } catch (InvocationTargetException e) {
            Logger.error("tunnel", e);
        }
    }

}
