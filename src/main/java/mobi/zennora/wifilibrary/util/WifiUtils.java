/*
 * Static Wi-Fi helpers with no state except a lookup table built once when the class loads. They
 * quote and unquote SSIDs and check SSIDs, BSSIDs, network ids and passwords. They map scan
 * capabilities and saved configurations to the security codes 0 open, 1 WEP, 2 PSK, 3 EAP, which
 * WifiWizard.addNetwork also uses. The rest manages saved-network priorities, converts RSSI into a
 * percentage or a 0..3 level, and maps detailed network states to coarse ones.
 */
package mobi.zennora.wifilibrary.util;

import android.annotation.SuppressLint;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;

import mobi.zennora.wifilibrary.WifiConsts;

@SuppressLint("NewApi")
public class WifiUtils {

    /**
     * Three entries are added only on API levels that define their DetailedState constants,
     * because referring to those constants on older releases would fail at run time.
     * toNetworkState returns null for any state that has no entry.
     */
    private static final EnumMap<NetworkInfo.DetailedState, NetworkInfo.State> detailedStateMap;
    static {
        detailedStateMap = new EnumMap<NetworkInfo.DetailedState, NetworkInfo.State>(
                NetworkInfo.DetailedState.class);
        detailedStateMap.put(NetworkInfo.DetailedState.IDLE, NetworkInfo.State.DISCONNECTED);
        detailedStateMap.put(NetworkInfo.DetailedState.SCANNING, NetworkInfo.State.DISCONNECTED);
        detailedStateMap.put(NetworkInfo.DetailedState.CONNECTING, NetworkInfo.State.CONNECTING);
        detailedStateMap.put(NetworkInfo.DetailedState.AUTHENTICATING, NetworkInfo.State.CONNECTING);
        detailedStateMap.put(NetworkInfo.DetailedState.OBTAINING_IPADDR, NetworkInfo.State.CONNECTING);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
            detailedStateMap.put(NetworkInfo.DetailedState.VERIFYING_POOR_LINK, NetworkInfo.State.CONNECTING);
        }
        if(Build.VERSION.SDK_INT>=17){
            detailedStateMap.put(NetworkInfo.DetailedState.CAPTIVE_PORTAL_CHECK, NetworkInfo.State.CONNECTING);
        }
        detailedStateMap.put(NetworkInfo.DetailedState.CONNECTED, NetworkInfo.State.CONNECTED);
        detailedStateMap.put(NetworkInfo.DetailedState.SUSPENDED, NetworkInfo.State.SUSPENDED);
        detailedStateMap.put(NetworkInfo.DetailedState.DISCONNECTING, NetworkInfo.State.DISCONNECTING);
        detailedStateMap.put(NetworkInfo.DetailedState.DISCONNECTED, NetworkInfo.State.DISCONNECTED);
        detailedStateMap.put(NetworkInfo.DetailedState.FAILED, NetworkInfo.State.DISCONNECTED);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH){
            detailedStateMap.put(NetworkInfo.DetailedState.BLOCKED, NetworkInfo.State.DISCONNECTED);
        }
    }

    /**
     * Removes one pair of quotes, and only when the string both starts and ends with one. A string
     * that is just one quote character (length 1) comes back unchanged, and null gives null.
     */
    public static String unquote(String string){
        if(string == null) return null;
        int length = string.length();
        if ((length > 1) && (string.charAt(0)=='\"') && (string.charAt(length-1)=='\"'))
            return string.substring(1, length-1);
        return string;
    }

    /**
     * null becomes a pair of quotes around nothing, so the result is never null.
     */
    public static String quote(String string){
        if(string == null)
            return "\"\"";
        else
            return "\"" + string + "\"";
    }

    public static boolean isValidBssid(String bssid){
        // Rejects null, empty and the all-zero address.
        return !TextUtils.isEmpty(bssid) && !"00:00:00:00:00:00".equals(bssid);
    }


    /**
     * The checks run in order WEP, PSK, EAP, so the first match wins. For example, capabilities
     * naming both PSK and EAP give 2. A null scan result or one with no match gives 0.
     */
    public static int getSecurityType(ScanResult scanResult){
        int result = 0;
        if(scanResult != null){
            if(scanResult.capabilities.contains("WEP"))
                result = 1;
            else if(scanResult.capabilities.contains("PSK"))
                result = 2;
            else if(scanResult.capabilities.contains("EAP"))
                result = 3;
        }

        return result;
    }

    /**
     * The scan result must not be null. "WPA-PSK" does not occur inside "WPA2-PSK", so the two
     * flags are independent, and a network offering both gives WPA_WPA2.
     */
    public static WifiConsts.PskType getPskType(ScanResult scanResult) {
        boolean wpa  = scanResult.capabilities.contains("WPA-PSK");
        boolean wpa2 = scanResult.capabilities.contains("WPA2-PSK");

        if (wpa2 && wpa) return WifiConsts.PskType.WPA_WPA2;
        else if (wpa2) return WifiConsts.PskType.WPA2;
        else if (wpa) return WifiConsts.PskType.WPA;
        else return WifiConsts.PskType.UNKNOWN;
    }

    /**
     * PSK takes precedence over EAP/802.1X. A configuration with neither counts as WEP only if key
     * slot 0 holds a key.
     */
    public static int getSecurityMode(WifiConfiguration config){
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK))
            return 2; // WPA / WPA2 Personal

        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)  ||
                config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X))
            return 3; // WPA / WPA2 Enterprise

        return (config.wepKeys[0] != null) ? 1 : 0; // WEP if a key is set, else open
    }

    /**
     * Starts from 0, so the result is 0 when the list is null or empty, and negative priorities
     * never lower it.
     */
    public static int getMaxPriority(WifiManager wifiManager) {
        final List<WifiConfiguration> configurations = wifiManager.getConfiguredNetworks();
        int pri = 0;
        if(configurations != null) {
            for(final WifiConfiguration config : configurations) {
                if(config.priority > pri) {
                    pri = config.priority;
                }
            }
        }
        return pri;
    }

    /**
     * Sorts the manager's list in place by ascending priority, then renumbers it 0..size-1, which
     * keeps the relative order. Updates rejected with IllegalArgumentException are skipped. The
     * method returns size, one above the new highest value. For example, priorities 100000, 5,
     * 99999, 3 sort to 3, 5, 99999, 100000, become 0, 1, 2, 3, and 4 is returned.
     */
    public static int reassignPriorities(final WifiManager wifiManager) {
        final List<WifiConfiguration> configurations = wifiManager.getConfiguredNetworks();
        if(configurations != null) {
            sortByPriority(configurations);
            final int size = configurations.size();

            for(int i = 0; i < size; i++) {
                final WifiConfiguration config = configurations.get(i);
                config.priority = i;
                try{
                    wifiManager.updateNetwork(config);
                }catch(IllegalArgumentException e){
                    // ignored
                }
            }
            wifiManager.saveConfiguration();
            return size;
        }
        return 0;
    }

    public static void sortByPriority(final List<WifiConfiguration> configurations) {
        if (configurations != null) {
            Collections.sort(configurations, new PriorityComparator());
        }
    }

    /**
     * The comparison is exact and case-sensitive, and two invalid SSIDs never count as the same.
     */
    public static boolean isSameSsid(String ssid1, String ssid2) {
        return isValidSsid(ssid1) && isValidSsid(ssid2) && (ssid1.equals(ssid2));
    }

    public static boolean isSameBssid(String bssid1, String bssid2){
        return isValidBssid(bssid1) && isValidBssid(bssid2) && (bssid1.equals(bssid2));
    }

    /**
     * null also fails, because TextUtils.isEmpty treats null as empty.
     */
    public static boolean isValidSsid(String ssid){
        return !"0x".equalsIgnoreCase(ssid) && !"<unknown ssid>".equalsIgnoreCase(ssid)&& !TextUtils.isEmpty(ssid);
    }

    public static int nextIndex(int oldIndex) {
        int newIndex = oldIndex + 1;
        return newIndex;
    }

    /**
     * rssiToLevel with 100 levels gives 0..99, and the +1 shifts that to 1..100. For example, -77
     * dBm gives (23 * 99 / 45) = 50.6, truncated to 50, so the result is 51. Any value of -55 or
     * above gives 100, and -100 or below gives 1.
     */
    public static int getSignalPercent(int rssi){
        return rssiToLevel(rssi, 100) + 1;
    }

    /**
     * Maps -100..-55 dBm linearly onto 0..numLevels-1, and the cast truncates the result
     * downwards.
     */
    private static int rssiToLevel(int rssi, int numLevels) {
        if (rssi <= -100) {
            return 0;
        } else if (rssi >= -55) {
            return numLevels - 1;
        } else {
            float inputRange = 45.0F;
            float outputRange = (numLevels - 1);
            return (int)((float)(rssi + 100) * outputRange / inputRange);
        }
    }

    /**
     * Returns 0..3. For example, -75 dBm gives 25 * 3 / 40 = 1.875, which truncates to 1. Any
     * value of -60 or above gives 3.
     */
    public static int getSignalLevel(int rssi) {
        return rssiToLevelStrict(rssi, 4);
    }

    private static int rssiToLevelStrict(int rssi, int numLevels) {
        if (rssi <= -100) {
            return 0;
        } else if (rssi >= -60) {
            return numLevels - 1;
        } else {
            float inputRange = 40.0F;
            float outputRange = (numLevels - 1);
            return (int)((float)(rssi + 100) * outputRange / inputRange);
        }
    }

    /**
     * Only the length is checked, with at least 8 characters required.
     */
    public static boolean isValidPassword(String password){
        return !TextUtils.isEmpty(password) && (password.length()>=8);
    }

    public static NetworkInfo.State toNetworkState(NetworkInfo.DetailedState detailedState){
        return detailedStateMap.get(detailedState);
    }

    /**
     * Only -1, the value the manager and findNetworkIdBySsid use for "none", counts as invalid.
     */
    public static boolean isValidNetworkId(int networkId) {
        return (networkId!=-1);
    }

    /**
     * Counts as connected only when the unquoted SSID and the BSSID are both valid. Null info
     * gives false.
     */
    public static boolean isConnected(WifiInfo wifiInfo){
        if(wifiInfo != null){
            String ssid = unquote(wifiInfo.getSSID());
            String bssid = wifiInfo.getBSSID();
            return (isValidSsid(ssid)&&isValidBssid(bssid));
        }
        return false;
    }
}
