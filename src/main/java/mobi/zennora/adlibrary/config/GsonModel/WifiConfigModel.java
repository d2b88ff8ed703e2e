/*
 * Parses the ad settings for a set of placements from a JSON config with Gson and turns them into
 * a lookup table keyed by placement. Gson fills the private adconfig field and, inside it, one
 * AdConfigInfo per placement, matched by the names in @SerializedName. getAdConfig hands that
 * nested object out as a BaseAdConfig, and its getConfigMap then keys each entry by the matching
 * WifiPlacement key. Deserialization must finish before the first getConfigMap call, because the
 * map is built once from the field values present at that moment.
 */
package mobi.zennora.adlibrary.config.GsonModel;

import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.Map;
import mobi.zennora.adlibrary.WifiPlacement;

public class WifiConfigModel extends BaseConfigModel {
    private AdConfig adconfig;

    @Override
    public BaseAdConfig getAdConfig() {
        return adconfig;
    }

    /**
     * Gson leaves each placement field below null when its JSON key is missing, so a config that
     * lists only some placements still parses.
     */
    public static class AdConfig extends BaseAdConfig {
        //wifi
        @SerializedName("wifi_notification")
        private AdConfigInfo wifi_notification;
        @SerializedName("giftbutton")
        private AdConfigInfo giftbutton;
        @SerializedName("main_wiwi")
        private AdConfigInfo main_wiwi;
        @SerializedName("wificlosed")
        private AdConfigInfo wificlosed;
        @SerializedName("resultpagetop")
        private AdConfigInfo resultpagetop;
        @SerializedName("wifilisttop")
        private AdConfigInfo wifilisttop;
        @SerializedName("mainbottom")
        private AdConfigInfo mainbottom;

        //message box ad
        @SerializedName("MessageBoxAd")
        private AdConfigInfo MessageBoxAd;

        //battery
        @SerializedName("battery_when_lockscreen")
        private AdConfigInfo battery_when_lockscreen;
        @SerializedName("battery_gift_box")
        private AdConfigInfo battery_gift_box;

        //locker
        @SerializedName("locker_when_lockscreen")
        private AdConfigInfo locker_when_lockscreen;
        @SerializedName("locker_when_messagebox")
        private AdConfigInfo locker_when_messagebox;

        //float_window
        @SerializedName("float_window")
        private AdConfigInfo float_window;

        @SerializedName("wifi_clean")
        private AdConfigInfo wifi_clean;

        @SerializedName("standby_guard")
        private AdConfigInfo standby_guard;

        //new app lock
        @SerializedName("new_app_lock_bottom")
        private AdConfigInfo new_app_lock_bottom;

        /**
         * On the first call this fills the configMap field inherited from BaseAdConfig, and every
         * later call returns that same instance. Field changes made after the first call are
         * therefore not seen. All 16 fields get an entry. HashMap accepts null values, so a
         * placement absent from the JSON shows up as a key mapped to null rather than being left
         * out. If two WifiPlacement keys were equal, the later put would replace the earlier
         * value.
         */
        @Override
        public Map<String, AdConfigInfo> getConfigMap() {
            if (configMap == null) {
                configMap = new HashMap<>();
                configMap.put(WifiPlacement.battery_gift_box.getKey(), getBattery_gift_box());
                configMap.put(WifiPlacement.battery_when_lockscreen.getKey(), getBattery_when_lockscreen());
                configMap.put(WifiPlacement.giftbutton.getKey(), getGiftbutton());
                configMap.put(WifiPlacement.locker_when_lockscreen.getKey(), getLocker_when_lockscreen());
                configMap.put(WifiPlacement.locker_when_messagebox.getKey(), getLocker_when_messagebox());
                configMap.put(WifiPlacement.main_wiwi.getKey(), getMain_wiwi());
                configMap.put(WifiPlacement.mainbottom.getKey(), getMainbottom());
                // The JSON name MessageBoxAd is capitalised while the placement constant is
                // messageBoxAd. The map key comes only from getKey(), never from the JSON name.
                configMap.put(WifiPlacement.messageBoxAd.getKey(), getMessageBoxAd());
                configMap.put(WifiPlacement.resultpagetop.getKey(), getResultpagetop());
                configMap.put(WifiPlacement.wificlosed.getKey(), getWificlosed());
                configMap.put(WifiPlacement.wifilisttop.getKey(), getWifilisttop());
                configMap.put(WifiPlacement.float_window.getKey(), getFloat_window());
                configMap.put(WifiPlacement.wifi_clean.getKey(), getWifi_clean());
                configMap.put(WifiPlacement.standby_guard.getKey(), getStandby_guard());
                configMap.put(WifiPlacement.wifi_notification.getKey(), getWifi_notification());
                configMap.put(WifiPlacement.new_app_lock_bottom.getKey(), getNew_app_lock_bottom());
            }
            return configMap;
        }

        public AdConfigInfo getWifi_notification() {
            return wifi_notification;
        }

        public AdConfigInfo getResultpagetop() {
            return resultpagetop;
        }

        public AdConfigInfo getWifilisttop() {
            return wifilisttop;
        }

        public AdConfigInfo getMainbottom() {
            return mainbottom;
        }

        public AdConfigInfo getGiftbutton() {
            return giftbutton;
        }

        public AdConfigInfo getMain_wiwi() {
            return main_wiwi;
        }

        public AdConfigInfo getWificlosed() {
            return wificlosed;
        }

        public AdConfigInfo getMessageBoxAd() {
            return MessageBoxAd;
        }

        public AdConfigInfo getBattery_when_lockscreen() {
            return battery_when_lockscreen;
        }

        public AdConfigInfo getBattery_gift_box() {
            return battery_gift_box;
        }

        public AdConfigInfo getLocker_when_lockscreen() {
            return locker_when_lockscreen;
        }

        public AdConfigInfo getLocker_when_messagebox() {
            return locker_when_messagebox;
        }

        public AdConfigInfo getFloat_window() {
            return float_window;
        }

        public AdConfigInfo getWifi_clean() {
            return wifi_clean;
        }

        public AdConfigInfo getStandby_guard() {
            return standby_guard;
        }

        /**
         * Like the other getters, this returns the parsed field as is, so it may be null.
         * getConfigMap reads the values through these getters.
         */
        public AdConfigInfo getNew_app_lock_bottom() {
            return new_app_lock_bottom;
        }
    }
}
