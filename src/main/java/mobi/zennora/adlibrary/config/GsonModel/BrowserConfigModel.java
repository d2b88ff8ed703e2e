/*
 * Config model for the browser ad slots. Gson fills nine AdConfigInfo fields from keys of the same
 * names under adconfig. getConfigMap then turns them into a lookup keyed by BrowserSlot keys,
 * built once per parsed model.
 */
package mobi.zennora.adlibrary.config.GsonModel;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import mobi.zennora.adlibrary.BrowserSlot;

public class BrowserConfigModel extends BaseConfigModel {

    /**
     * Filled from the JSON key adconfig. It is null when that key is absent, and getAdConfig then
     * returns null.
     */
    private  BrowserConfigModel.AdConfig adconfig;

    @Override
    public BaseAdConfig getAdConfig() {
        return adconfig;
    }

    /**
     * Static, so Gson can instantiate it on its own.
     */
    public static class AdConfig extends BaseAdConfig {

        /**
         * The annotation fixes the JSON key, so renaming the Java field leaves parsing unchanged.
         */
        @SerializedName("browser_battery_when_lock_screen")
        private AdConfigInfo browser_battery_when_lock_screen;
        @SerializedName("browser_battery_gift_box")
        private AdConfigInfo browser_battery_gift_box;
        @SerializedName("browser_standby_guard")
        private AdConfigInfo browser_standby_guard;
        @SerializedName("browser_clean_ball")
        private AdConfigInfo browser_clean_ball;
        @SerializedName("browser_into_webpage_full_screen")
        private AdConfigInfo browser_into_webpage_full_screen;
        @SerializedName("browser_webpage_bottom_banner")
        private AdConfigInfo browser_webpage_bottom_banner;
        @SerializedName("browser_main_page_gift")
        private AdConfigInfo browser_main_page_gift;
        @SerializedName("browser_webpage_gift")
        private AdConfigInfo browser_webpage_gift;
        @SerializedName("browser_search_list")
        private AdConfigInfo browser_search_list;

        /**
         * Built lazily: the first call fills the map and later calls return the same map. A slot
         * missing from the JSON is still put, with a null value. Example: a JSON holding only
         * browser_clean_ball gives nine keys, eight of them mapped to null, so containsKey is true
         * but get returns null. Each ConfigLoader reload parses a fresh model, so the new config
         * gets its own map.
         */
        @Override
        public Map<String, AdConfigInfo> getConfigMap() {
            if (configMap == null) {
                configMap = new HashMap<String, AdConfigInfo>();
                // Each BrowserSlot key is paired with the getter of the same suffix; nothing
                // checks the pairing.
                configMap.put(BrowserSlot.browser_battery_when_lock_screen.getKey(), getBrowser_battery_when_lock_screen());
                configMap.put(BrowserSlot.browser_battery_gift_box.getKey(), getBrowser_battery_gift_box());
                // browser_standby_guard and browser_clean_ball are also preloaded by ConfigLoader
                // after an external-storage load.
                configMap.put(BrowserSlot.browser_standby_guard.getKey(), getBrowser_standby_guard());
                configMap.put(BrowserSlot.browser_clean_ball.getKey(), getBrowser_clean_ball());
                configMap.put(BrowserSlot.browser_into_webpage_full_screen.getKey(), getBrowser_into_webpage_full_screen());
                configMap.put(BrowserSlot.browser_webpage_bottom_banner.getKey(), getBrowser_webpage_bottom_banner());
                configMap.put(BrowserSlot.browser_main_page_gift.getKey(), getBrowser_main_page_gift());
                configMap.put(BrowserSlot.browser_webpage_gift.getKey(), getBrowser_webpage_gift());
                configMap.put(BrowserSlot.browser_search_list.getKey(), getBrowser_search_list());
            }
            return configMap;
        }

        public AdConfigInfo getBrowser_battery_when_lock_screen() {
            return browser_battery_when_lock_screen;
        }

        public AdConfigInfo getBrowser_battery_gift_box() {
            return browser_battery_gift_box;
        }

        public AdConfigInfo getBrowser_standby_guard() {
            return browser_standby_guard;
        }

        public AdConfigInfo getBrowser_clean_ball() {
            return browser_clean_ball;
        }

        public AdConfigInfo getBrowser_into_webpage_full_screen() {
            return browser_into_webpage_full_screen;
        }

        public AdConfigInfo getBrowser_webpage_bottom_banner() {
            return browser_webpage_bottom_banner;
        }

        public AdConfigInfo getBrowser_main_page_gift() {
            return browser_main_page_gift;
        }

        public AdConfigInfo getBrowser_webpage_gift() {
            return browser_webpage_gift;
        }

        public AdConfigInfo getBrowser_search_list() {
            return browser_search_list;
        }
    }
}
