/*
 * Maps the Gson-parsed ad settings for the wifi-clone placements onto WifiClonePlacement keys.
 * Gson fills adconfig and, inside it, one AdConfigInfo per annotated field. getAdConfig returns
 * that nested object as a BaseAdConfig. Its getConfigMap reads every field through its getter and
 * stores it under the matching placement key, building the map on the first call and returning
 * that instance on later calls.
 */
package mobi.zennora.adlibrary.config.GsonModel;

import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.Map;
import mobi.zennora.adlibrary.WifiClonePlacement;

public class WifiCloneConfigModel extends BaseConfigModel  {
    /**
     * Under Gson's default naming policy, this is matched by the JSON key adconfig. It stays null
     * when that object is absent, and getAdConfig then returns null.
     */
    private AdConfig adconfig;

    @Override
    public BaseAdConfig getAdConfig() {
        return adconfig;
    }

    /**
     * Every field is read from the exact JSON key in its annotation. Gson matches keys
     * case-sensitively, and any key absent from the JSON leaves its field null.
     */
    public static class AdConfig extends BaseAdConfig {

        @SerializedName("wifi_clone_result_page_top")
        private AdConfigInfo wifi_clone_result_page_top;
        @SerializedName("wifi_clone_list_top")
        private AdConfigInfo wifi_clone_list_top;//列表顶部
        @SerializedName("wifi_clone_main_bottom")
        private AdConfigInfo wifi_clone_main_bottom;//主页底部
        @SerializedName("wifi_clone_gift_button")
        private AdConfigInfo wifi_clone_gift_button;
        @SerializedName("wifi_clone_main_wiwi")
        private AdConfigInfo wifi_clone_main_wiwi;
        @SerializedName("wifi_clone_wifi_closed")
        private AdConfigInfo wifi_clone_wifi_closed;
        /**
         * This key mixes case (boxAd), so the JSON must use the same capital A for the field to be
         * filled.
         */
        @SerializedName("wifi_clone_message_boxAd")
        private AdConfigInfo wifi_clone_message_boxAd;
        @SerializedName("wifi_clone_battery_when_lockscreen")
        private AdConfigInfo wifi_clone_battery_when_lockscreen;
        @SerializedName("wifi_clone_battery_gift_box")
        private AdConfigInfo wifi_clone_battery_gift_box;
        @SerializedName("wifi_clone_locker_when_lockscreen")
        private AdConfigInfo wifi_clone_locker_when_lockscreen;//锁屏界面
        @SerializedName("wifi_clone_locker_when_messagebox")
        private AdConfigInfo wifi_clone_locker_when_messagebox;//消息栏界面
        @SerializedName("wifi_clone_float_window")
        private AdConfigInfo wifi_clone_float_window;
        @SerializedName("wifi_clone_wifi_clean")
        private AdConfigInfo wifi_clone_wifi_clean;
        @SerializedName("wifi_clone_wifi_notification")
        private AdConfigInfo wifi_clone_wifi_notification;
        @SerializedName("wifi_clone_new_app_lock_bottom")
        private AdConfigInfo wifi_clone_new_app_lock_bottom;
        @SerializedName("wifi_clone_standby_guard")
        private AdConfigInfo wifi_clone_standby_guard;//待机守护
        @SerializedName("wifi_clone_define_native")
        private AdConfigInfo wifi_clone_define_native;



        /**
         * The method sits before the getters it calls, which has no effect because Java resolves
         * members regardless of their order in the class. configMap is inherited and built only
         * while null, so the map reflects the fields as they stood on the first call.
         */
        @Override
        public Map<String, AdConfigInfo> getConfigMap() {
            if (configMap == null) {
                configMap = new HashMap<String, AdConfigInfo>();
                // Seventeen puts cover all seventeen fields, one each. A new placement needs its
                // field, getter and put here; otherwise looking up its key returns null. If two
                // placements ever returned the same key, the later put would overwrite the earlier
                // entry.
                configMap.put(WifiClonePlacement.wifi_clone_result_page_top.getKey(), getWifi_clone_result_page_top());
                configMap.put(WifiClonePlacement.wifi_clone_list_top.getKey(), getWifi_clone_list_top());
                configMap.put(WifiClonePlacement.wifi_clone_main_bottom.getKey(), getWifi_clone_main_bottom());
                configMap.put(WifiClonePlacement.wifi_clone_gift_button.getKey(), getWifi_clone_gift_button());
                configMap.put(WifiClonePlacement.wifi_clone_main_wiwi.getKey(),getWifi_clone_main_wiwi());
                configMap.put(WifiClonePlacement.wifi_clone_wifi_closed.getKey(), getWifi_clone_wifi_closed());
                configMap.put(WifiClonePlacement.wifi_clone_message_boxAd.getKey(), getWifi_clone_message_boxAd());
                configMap.put(WifiClonePlacement.wifi_clone_battery_when_lockscreen.getKey(), getWifi_clone_battery_when_lockscreen());
                configMap.put(WifiClonePlacement.wifi_clone_battery_gift_box.getKey(), getWifi_clone_battery_gift_box());
                configMap.put(WifiClonePlacement.wifi_clone_locker_when_lockscreen.getKey(), getWifi_clone_locker_when_lockscreen());
                configMap.put(WifiClonePlacement.wifi_clone_locker_when_messagebox.getKey(), getWifi_clone_locker_when_messagebox());
                configMap.put(WifiClonePlacement.wifi_clone_float_window.getKey(), getWifi_clone_float_window());
                configMap.put(WifiClonePlacement.wifi_clone_wifi_clean.getKey(), getWifi_clone_wifi_clean());
                configMap.put(WifiClonePlacement.wifi_clone_wifi_notification.getKey(), getWifi_clone_wifi_notification());
                configMap.put(WifiClonePlacement.wifi_clone_new_app_lock_bottom.getKey(),getWifi_clone_new_app_lock_bottom());
                configMap.put(WifiClonePlacement.wifi_clone_standby_guard.getKey(), getWifi_clone_standby_guard());
                // HashMap stores null values, so a placement whose JSON entry was missing is still
                // present as a key with a null value.
                configMap.put(WifiClonePlacement.wifi_clone_define_native.getKey(), getWifi_clone_define_native());
            }
            return configMap;
        }



        /**
         * Plain accessors used by getConfigMap. Each returns null when its JSON key was absent.
         */
        public AdConfigInfo getWifi_clone_result_page_top() {
            return wifi_clone_result_page_top;
        }

        public AdConfigInfo getWifi_clone_list_top() {
            return wifi_clone_list_top;
        }

        public AdConfigInfo getWifi_clone_main_bottom() {
            return wifi_clone_main_bottom;
        }

        public AdConfigInfo getWifi_clone_gift_button() {
            return wifi_clone_gift_button;
        }

        public AdConfigInfo getWifi_clone_main_wiwi() {
            return wifi_clone_main_wiwi;
        }

        public AdConfigInfo getWifi_clone_wifi_closed() {
            return wifi_clone_wifi_closed;
        }

        public AdConfigInfo getWifi_clone_message_boxAd() {
            return wifi_clone_message_boxAd;
        }

        public AdConfigInfo getWifi_clone_battery_when_lockscreen() {
            return wifi_clone_battery_when_lockscreen;
        }

        public AdConfigInfo getWifi_clone_battery_gift_box() {
            return wifi_clone_battery_gift_box;
        }

        public AdConfigInfo getWifi_clone_locker_when_lockscreen() {
            return wifi_clone_locker_when_lockscreen;
        }

        public AdConfigInfo getWifi_clone_locker_when_messagebox() {
            return wifi_clone_locker_when_messagebox;
        }

        public AdConfigInfo getWifi_clone_float_window() {
            return wifi_clone_float_window;
        }

        public AdConfigInfo getWifi_clone_wifi_clean() {
            return wifi_clone_wifi_clean;
        }

        public AdConfigInfo getWifi_clone_wifi_notification() {
            return wifi_clone_wifi_notification;
        }

        public AdConfigInfo getWifi_clone_new_app_lock_bottom() {
            return wifi_clone_new_app_lock_bottom;
        }

        public AdConfigInfo getWifi_clone_standby_guard() {
            return wifi_clone_standby_guard;
        }

        public AdConfigInfo getWifi_clone_define_native() {
            return wifi_clone_define_native;
        }
    }
}
