/*
 * Helpers for the Wi-Fi transfer screens: size and category labels, base64 icons decoded into
 * round bitmaps, joining an open access point, and packing a device name into the access point's
 * SSID. encodeSsid and decodeSsid are paired: the first base64-encodes a name after the swift-ap-
 * prefix, and the second strips the prefix and decodes it. connectWifiWithRetry calls connectWifi
 * repeatedly and blocks the calling thread between attempts.
 */
package com.rendalia.filetransfer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import java.util.List;

public class WifiUtils {
    private static final String SSID_PREFIX = "swift-ap-";

    /**
     * The thresholds are strict, so exactly 1024 prints "1024B" while 1536 prints "1.5KB".
     * String.format uses the default locale, so the decimal mark can be a comma.
     */
    public static String formatSize(long size) {
        if (size > 1024 * 1024 * 1024) {
            return String.format("%.1fGB", size * 1.0f / 1024 / 1024 / 1024);
        } else if (size > 1024 * 1024) {
            return String.format("%.1fMB", size * 1.0f / 1024 / 1024);
        } else if (size > 1024) {
            return String.format("%.1fKB", size * 1.0f / 1024);
        } else {
            return String.format("%dB", size);
        }
    }

    /**
     * Returns a format string with two %d slots for the caller to fill; any type outside 0 to 4
     * falls to OTHERS.
     */
    public static final String getCategoryLabel(int type) {
        switch (type) {
            case 0:
                return "FILE (%d/%d)";
            case 1:
                return "APP (%d/%d)";
            case 2:
                return "IMAGE (%d/%d)";
            case 3:
                return "VIDEO (%d/%d)";
            case 4:
                return "MUSIC (%d/%d)";
            default:
                return "OTHERS (%d/%d)";
        }
    }

    /**
     * Returns null for empty input, for data that isn't a decodable image, or on any exception.
     * Otherwise it returns a circular copy and recycles the intermediate bitmap.
     */
    public static Bitmap decodeIcon(String base64Icon) {
        Bitmap decodeIcon = null;
        if (!TextUtils.isEmpty(base64Icon)) {
            try {
                byte[] icon = Base64.decode(base64Icon, Base64.NO_WRAP);
                Bitmap bitmap = BitmapFactory.decodeByteArray(icon, 0, icon.length);
                if (bitmap != null) {
                    decodeIcon = BitmapUtils.toCircle(bitmap);
                    bitmap.recycle();
                }
            } catch (Exception e) {
                decodeIcon = null;
            }
        }
        return decodeIcon;
    }

    public static int connectWifiWithRetry(final Context context, String wifiName,
                                           int connectRetryCount) {
        int networkId = -1;
        // WifiInfo.getSSID reports a UTF-8 SSID wrapped in double quotes, so the name is quoted to
        // compare it directly.
        final String compareName = String.format("\"%s\"", wifiName);
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // If the device is already on this SSID, its existing network id is returned without any
        // connect attempt.
        if(networkInfo.isConnected()) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            if (connectionInfo != null) {
                NetworkInfo.DetailedState detailedState = WifiInfo.getDetailedStateOf(
                        connectionInfo.getSupplicantState());
                if (detailedState == NetworkInfo.DetailedState.CONNECTED) {
                    final String connectedSsid = connectionInfo.getSSID();
                    Logger.debug("connected wifi" + connectedSsid);
                    if (compareName.equals(connectedSsid)) {
                        Logger.debug("connected wifi skip");
                        return connectionInfo.getNetworkId();
                    }
                }
            }
        }
        // Each failed attempt, including the last, is followed by a 3-second sleep, so three
        // failing attempts block for about 9 seconds; a count of 0 or less returns -1 at once.
        for (int i = 0; i < connectRetryCount; i++) {
            networkId = connectWifi(context, wifiName);
            if (networkId != -1) {
                break;
            }

            try {
                Thread.sleep(3 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return networkId;
    }

    public static int connectWifi(final Context context, String wifiName) {
        Logger.debug("try to connect:" + wifiName);
        final String compareName = String.format("\"%s\"", wifiName);

        WifiManager wifiManager = (WifiManager) context.getSystemService(context.WIFI_SERVICE);
        boolean shouldConnectWifi = false;

        wifiManager.setWifiEnabled(true);
        // Describes an open network with no key management, so only passwordless access points can
        // be joined this way.
        WifiConfiguration conf = new WifiConfiguration();
        conf.SSID = compareName;
        conf.status = WifiConfiguration.Status.ENABLED;
        conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        int networkId = wifiManager.addNetwork(conf);
        Logger.debug("networkId:" + networkId);
        // The id used is that of the first saved configuration whose quoted SSID matches, which
        // can differ from the id addNetwork just returned.
        List<WifiConfiguration> configurationList = wifiManager.getConfiguredNetworks();
        if (configurationList != null) {
            for (WifiConfiguration config : configurationList) {
                if (config.SSID.equals(compareName)) {
                    networkId = config.networkId;
                    if (networkId != -1) {
                        wifiManager.disconnect();
                        // Passing true disables the other saved networks, so the device stays on
                        // this one.
                        wifiManager.enableNetwork(networkId, true);
                        wifiManager.reconnect();
                        wifiManager.saveConfiguration();
                        shouldConnectWifi = true;
                        break;
                    }
                }
            }
        } else {
            Logger.debug("configurationList is NULL");
            return -1;
        }
        // no usable configuration for this SSID: save and report failure
        if (shouldConnectWifi) {
            return networkId;
        } else {
            wifiManager.saveConfiguration();
        }
        return -1;
    }

    /**
     * 判断是否是swift的wifi热点
     */
    public static boolean isSwiftAp(String ssid) {
        return !TextUtils.isEmpty(ssid) && ssid.startsWith("swift-ap");
    }

    public static String decodeSsid(String aSsid) {
        String apSsid;
        if (TextUtils.isEmpty(aSsid)) {
            apSsid = "unknown";
        } else {
            // replaceAll removes every occurrence of the prefix, not just a leading one.
            // Base64.decode throws IllegalArgumentException on malformed input, and the bytes
            // become text in the default charset.
            apSsid = new String(Base64.decode(aSsid.replaceAll(SSID_PREFIX, ""), Base64.NO_WRAP));
        }
        return apSsid;
    }

    public static String encodeSsid(String ap) {
        if (TextUtils.isEmpty(ap)) {
            ap = android.os.Build.MODEL;
        }
        //从原始字符串的最大长度left取起
        int left = ap.length();
        // An SSID holds at most 32 bytes, which leaves 23 characters for base64 after the
        // 9-character prefix. Base64 of n bytes takes 4*ceil(n/3) characters, so at most 15 bytes
        // fit. For example, a 20-character ASCII model is trimmed one character at a time down to
        // 15, which encodes to 20 characters and gives a 29-character SSID.
        while (left > 0) {
            final String name = Base64.encodeToString(ap.substring(0, left).getBytes(), Base64.NO_WRAP);
            if (name.length() + SSID_PREFIX.length() <= 32) {
                return SSID_PREFIX + name;
            }
            left--;
        }
        // Reached when the name is empty even after falling back to the device model.
        return SSID_PREFIX + Base64.encodeToString("easyshare".getBytes(), Base64.NO_WRAP);
    }
}
