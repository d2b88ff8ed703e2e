/*
 * Wraps the WifiManager taken from the given context to add, update, remove, enable, disable and
 * look up saved networks, and to read connection state. Most operations first check their input
 * with WifiUtils, then call the manager. Each reports through an optional WifiOperationCallback
 * (onSuccess or onError) and also returns a value, so callers may pass null and use the return
 * value alone. Callers pass plain SSIDs, and the methods quote them before matching.
 * findNetworkIdBySsid is the shared lookup that addNetwork, removeNetworkBySsid and
 * disableNetworkBySsid rely on.
 */
package mobi.zennora.wifilibrary.hotspot;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.util.List;

import mobi.zennora.wifilibrary.util.WifiUtils;

import org.dragonboy.alog.ALog;

class WifiWizard {

    public WifiManager wifiManager;
    private final Context context;
    public WifiWizard(Context context) {
        this.context = context;
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    public int addNetwork(WifiOperationCallback callback, String ssid, String password, int authenticationType) {
        // The quoted form is what this class writes into WifiConfiguration.SSID, and
        // findNetworkIdBySsid compares against it, so the lookup needs the quoted string too.
        String quotedSsid = WifiUtils.quote(ssid);
        WifiConfiguration wifiConfiguration = new WifiConfiguration();
        wifiConfiguration.SSID = quotedSsid;
        wifiConfiguration.status = WifiConfiguration.Status.ENABLED;
        // If a saved network already has this SSID, its id is set here and the method updates that
        // network instead of adding a duplicate. Otherwise the id stays -1.
        wifiConfiguration.networkId = findNetworkIdBySsid(quotedSsid);
        // The network gets a priority one above the highest saved priority, so it is preferred.
        // For example, a current maximum of 7 gives 8. Once this would pass 99999,
        // reassignPriorities renumbers all saved networks 0..n-1 and returns n, which still puts
        // this network above them all (3 saved networks become 0, 1, 2 and this one gets 3).
        int pri = WifiUtils.getMaxPriority(wifiManager) + 1;

        if(pri > 99999) {
            pri = WifiUtils.reassignPriorities(wifiManager);
        }

        wifiConfiguration.priority = pri;
        // Stays -1 on an unsupported type, on a failed add or update, and on an exception thrown
        // before the manager call returns.
        int result = -1;
        ALog.d("WL_WifiWizard",4,"WifiWizard: addNetwork entered.");

        try {
            // The type codes match WifiUtils.getSecurityType and getSecurityMode: 0 open, 1 WEP, 2
            // WPA/WPA2. Code 3 (EAP) and any other value fall into the unsupported branch.
            if (2 == authenticationType) { // WPA/WPA2
                if (!TextUtils.isEmpty(password)) {
                    // A 64-digit hex string is a raw pre-shared key and is stored unquoted. Any
                    // other text is a passphrase and gets quoted. An empty password leaves
                    // preSharedKey unset.
                    if (password.matches("[0-9A-Fa-f]{64}")) {
                        wifiConfiguration.preSharedKey = password;
                    } else {
                        wifiConfiguration.preSharedKey = WifiUtils.quote(password);
                    }
                }
                wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);

            } else if (1 == authenticationType) { // WEP
                wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                wifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                wifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);

                if (!TextUtils.isEmpty(password)) {
                    // Hex WEP keys of 10, 26 or 58 digits are stored as they are. Any other key is
                    // quoted so it is taken as ASCII text.
                    if (isHexWepKey(password)) {
                        wifiConfiguration.wepKeys[0] = password;
                    } else {
                        wifiConfiguration.wepKeys[0] = WifiUtils.quote(password);
                    }
                }

                // Key slot 0 is the only one filled, so it is also the key used for sending.
                wifiConfiguration.wepTxKeyIndex = 0;
            } else if (authenticationType == 0) { // OPEN
                wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            } else {
                ALog.d("WL_WifiWizard",4,"Wifi Authentication Type Not Supported.");
                if (callback != null) {
                    callback.onError("Wifi Authentication Type Not Supported: " + authenticationType);
                }
                // Returns -1 without touching the manager or saving the configuration.
                return result;
            }

            ALog.d("WL_WifiWizard",4,"WifiWizard: addNetwork: " + wifiConfiguration);

            if (wifiConfiguration.networkId == -1) {
                result = wifiManager.addNetwork(wifiConfiguration);
                if (result != -1) {
                    if (callback != null) {
                        callback.onSuccess(quotedSsid + " successfully added.");
                    }
                } else {
                    if (callback != null) {
                        callback.onError(quotedSsid + " failly added.");
                    }
                }
            } else {
                result = wifiManager.updateNetwork(wifiConfiguration);
                if (result != -1) {
                    if (callback != null) {
                        callback.onSuccess(quotedSsid + " successfully updated.");
                    }
                } else {
                    if (callback != null) {
                        callback.onError(quotedSsid + " failly updated.");
                    }
                }
            }

            // Saves after both add and update, even when the manager returned -1.
            wifiManager.saveConfiguration();
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(e.getMessage());
            }
            ALog.d("WL_WifiWizard",4,e.getMessage());
        }

        return result;
    }

    public boolean removeNetworkBySsid(WifiOperationCallback callback, String ssid) {
        boolean result = false;
        ALog.d("WL_WifiWizard",4,"WifiWizard: removeNetwork by ssid entered " + ssid);

        // Empty, null, "0x" and "<unknown ssid>" are all rejected before any lookup.
        if (!WifiUtils.isValidSsid(ssid)) {
            if (callback != null) {
                callback.onError("WifiWizard: removeNetwork data invalid");
            }
            ALog.d("WL_WifiWizard",4,"WifiWizard: removeNetwork data invalid");
        } else {
            try {
                // When no saved network matches, the lookup returns -1. removeNetworkById then
                // reports invalid data and returns false.
                result = removeNetworkById(callback, findNetworkIdBySsid(WifiUtils.quote(ssid)));
            } catch (Exception e) {
                if (callback != null) {
                    callback.onError(e.getMessage());
                }
                ALog.d("WL_WifiWizard",4,e.getMessage());
            }

        }
        return result;
    }

    public boolean removeNetworkById(WifiOperationCallback callback, int networkId) {
        boolean result = false;
        ALog.d("WL_WifiWizard",4,"WifiWizard: removeNetwork by networkId entered.");

        if (!WifiUtils.isValidNetworkId(networkId)) {
            if (callback != null) {
                callback.onError("WifiWizard: removeNetwork data invalid");
            }
            ALog.d("WL_WifiWizard",4,"WifiWizard: removeNetwork data invalid");
        } else {
            try {
                // The network is disabled, then removed, then the configuration is saved. Those
                // three results are only logged: the method reports success and returns true
                // whenever no exception is thrown, even if removeNetwork returned false.
                boolean disableResult = wifiManager.disableNetwork(networkId);
                boolean removeResult = wifiManager.removeNetwork(networkId);
                boolean save = wifiManager.saveConfiguration();
                ALog.d("WL_WifiWizard",4,"WifiWizard: disableResult:" + disableResult + ",removeResult:" + removeResult + ",saveResult:" + save);
                ALog.d("WL_WifiWizard",4,"WifiWizard: network removed. " + networkId);
                if (callback != null) {
                    callback.onSuccess("Network removed." + networkId);
                }
                result = true;
            } catch (Exception e) {
                if (callback != null) {
                    callback.onError(e.getMessage());
                }
                ALog.d("WL_WifiWizard",4, e.getMessage());
            }
        }
        return result;
    }

    public boolean connectNetwork(WifiOperationCallback callback, int networkId) {
        boolean result = true;
        ALog.d("WL_WifiWizard",4,"WifiWizard: connectNetwork by networkId entered." + networkId);

        if (!WifiUtils.isValidNetworkId(networkId)) {
            if (callback != null) {
                callback.onError("WifiWizard: connectNetwork invalid data");
            }
            result = false;
            ALog.d("WL_WifiWizard",4,"WifiWizard: connectNetwork invalid data.");
        } else {
            // Disabling first and then enabling with true (disable the others) makes the manager
            // try this network. Only the result of enableNetwork decides success.
            wifiManager.disableNetwork(networkId);
            if (!wifiManager.enableNetwork(networkId, true)) {
                result = false;
                if (callback != null) {
                    callback.onError("Network " + networkId + " enable failed!");
                }
            } else if (callback != null) {
                callback.onSuccess("Network " + networkId + " connected!");
            }
        }
        return result;
    }

    public boolean disableNetworkBySsid(WifiOperationCallback callback, String ssid) {
        ALog.d("WL_WifiWizard",4,"WifiWizard: disableNetwork by ssid entered." + ssid);
        boolean res;

        if (!WifiUtils.isValidSsid(ssid)) {
            if (callback != null) {
                callback.onError("WifiWizard: disableNetwork invalid data");
            }
            res = false;
            ALog.d("WL_WifiWizard",4,"WifiWizard: disableNetwork invalid data");
        } else {
            // An SSID with no saved network gives -1, which disableNetworkById rejects as invalid
            // data.
            int networkId = findNetworkIdBySsid(WifiUtils.quote(ssid));
            res = disableNetworkById(callback, networkId);
        }
        return res;
    }

    public boolean disableNetworkById(WifiOperationCallback callback, int networkId) {
        ALog.d("WL_WifiWizard",4,"WifiWizard: disableNetwork by networkId entered." + networkId);
        boolean res;

        if (!WifiUtils.isValidNetworkId(networkId)) {
            if (callback != null) {
                callback.onError("WifiWizard: disableNetwork invalid data");
            }
            res = false;
            ALog.d("WL_WifiWizard",4,"WifiWizard: disableNetwork invalid data");
        } else {
            // Unlike removeNetworkById, the manager's own boolean decides both the callback and
            // the return value.
            res = wifiManager.disableNetwork(networkId);
            if (res) {
                if (callback != null) {
                    callback.onSuccess("Network " + networkId + " disable success!");
                }
            } else {
                if (callback != null) {
                    callback.onError("Network " + networkId + " disable failed!");
                }
            }
        }
        return res;
    }

    public boolean disconnect(WifiOperationCallback callback) {
        ALog.d("WL_WifiWizard",4,"WifiWizard: disconnect entered.");
        boolean result;

        if (wifiManager.disconnect()) {
            if (callback != null) {
                callback.onSuccess("Disconnected from current network");
            }
            result = true;
        } else {
            if (callback != null) {
                callback.onError("Unable to disconnect from the current network");
            }
            result = false;
        }

        return result;
    }

    public List<WifiConfiguration> getConfiguredNetworks() {
        return wifiManager.getConfiguredNetworks();
    }

    public List<ScanResult> getScanResults() {
        return wifiManager.getScanResults();
    }

    public WifiInfo getCurrentWifiInfo(){
        // Returns null while Wi-Fi is off rather than stale connection info.
        if(!wifiManager.isWifiEnabled()){
            return null;
        }

        return wifiManager.getConnectionInfo();
    }

    /**
     * Returns "" on any failure (Wi-Fi off, no connection info, invalid SSID) and reports it
     * through onError. Otherwise it returns the SSID without quotes and passes that same string to
     * onSuccess.
     */
    public String getCurrentSsid(WifiOperationCallback callback) {
        String currentSsid;
        if(!wifiManager.isWifiEnabled()){
            currentSsid = "";
            if(callback != null){
                callback.onError("Wifi is disabled");
            }
        }else{
            WifiInfo info = wifiManager.getConnectionInfo();
            if (info == null) {
                currentSsid = "";
                if(callback != null){
                    callback.onError("Unable to read wifi info");
                }
            } else {
                // The manager may report the SSID wrapped in quotes. Stripping them makes the
                // result comparable to the plain SSIDs callers pass to this class.
                currentSsid = WifiUtils.unquote(info.getSSID());
                if(!WifiUtils.isValidSsid(currentSsid)){
                    currentSsid = "";
                    if(callback != null){
                        callback.onError("SSID is not vaild");
                    }
                }else{
                    if(callback != null){
                        callback.onSuccess(currentSsid);
                    }
                }
            }
        }
        return currentSsid;
    }

    public boolean isWifiEnabled(){
        return wifiManager.isWifiEnabled();
    }

    public int getWifiState(){
        return wifiManager.getWifiState();
    }

    /**
     * Expects the quoted SSID, the same form that addNetwork stores. Returns -1 when nothing
     * matches or the manager returns no list. The loop does not stop at the first match, so with
     * duplicates the last matching entry's id wins. An invalid ssid never matches, because
     * isSameSsid requires both SSIDs to be valid.
     */
    public int findNetworkIdBySsid(String ssid) {
        int networkId = -1;
        final List<WifiConfiguration> configurations = wifiManager.getConfiguredNetworks();
        if (configurations != null) {
            for (final WifiConfiguration config : configurations) {
                if (WifiUtils.isSameSsid(ssid, config.SSID)) {
                    networkId = config.networkId;
                }
            }
        }

        return networkId;
    }

    public boolean setWifiEnabled(WifiOperationCallback callback, boolean enabled){
        if(wifiManager.setWifiEnabled(enabled)){
            if(callback != null){
                callback.onSuccess("true");
            }
            return true;
        }else{
            if(callback != null){
                callback.onError("setWifiEnabled fail");
            }
            return false;
        }
    }

    /**
     * A null key gives length 0 and returns false. Only lengths 10, 26 and 58 pass, and every
     * character must be a hex digit. The loop stops at the first failing character: "0123456789"
     * returns true, and "012345678g" returns false at the last character.
     */
    public static boolean isHexWepKey(String wepKey) {
        final int len = wepKey != null ? wepKey.length() : 0;
        boolean res = (len == 10 || len == 26 || len == 58);

        for (int i = 0; res && i < len; i++) {
            final char c = wepKey.charAt(i);
            res =
                    (c >= '0' && c <= '9')
                            || (c >= 'a' && c <= 'f')
                            || (c >= 'A' && c <= 'F');
        }

        return res;
    }
}
