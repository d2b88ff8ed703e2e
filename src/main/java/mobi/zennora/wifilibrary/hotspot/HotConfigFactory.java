/*
 * Builds a WifiConfiguration from a security code, SSID and password, or returns null for an
 * unsupported code; the SSID is stored exactly as passed, and each config starts disabled with
 * priority 40.
 */
package mobi.zennora.wifilibrary.hotspot;

import android.net.wifi.WifiConfiguration;
import android.text.TextUtils;

import org.dragonboy.alog.ALog;

class HotConfigFactory {

    private static final String TAG = "WL_WifiHotConfigAdmin";

    public static WifiConfiguration createConfig(int security, String ssid, String password) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = ssid;
        config.status = WifiConfiguration.Status.DISABLED;
        config.priority = 40;
        ALog.i(TAG, 4, "createWifiConfig SSID:" + ssid + ", priority:" + config.priority);
        // Codes handled are 0 (open), 2 (WPA-PSK) and 3 (no key management set); any other, such
        // as 1, yields null, which startAp reports as failure.
        if (security == 0) {// WIFICIPHER_NOPASS
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (security == 2) {// WPA_PSK
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            // A null or empty password leaves preSharedKey unset.
            if (!TextUtils.isEmpty(password)) {
                if (password.matches("[0-9A-Fa-f]{64}")) {
                    config.preSharedKey = password;
                } else {
                    config.preSharedKey = password;
                }
            }
        } else if (security == 3) {
            // no key management is set for this type
        } else {
            // unsupported security type
            config = null;
        }
        return config;
    }
}
