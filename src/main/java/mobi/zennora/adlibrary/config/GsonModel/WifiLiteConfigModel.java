/*
 * Parses the ad settings for a set of placements from a JSON config with Gson and exposes them as
 * a map keyed by placement. Gson fills the adconfig field and, inside it, 22 AdConfigInfo fields,
 * each matched to a JSON key by its @SerializedName. getAdConfig returns that nested object as a
 * BaseAdConfig. Its getConfigMap pairs each field with a WifiLitePlacement key the first time it
 * is asked. Adding a placement needs three matching edits: an annotated field, its getter, and a
 * put in getConfigMap. Otherwise the value is parsed but never reachable by key.
 */
package mobi.zennora.adlibrary.config.GsonModel;

import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.Map;
import mobi.zennora.adlibrary.WifiLitePlacement;

public class WifiLiteConfigModel extends BaseConfigModel {

    /**
     * This field has no annotation, so under Gson's default naming it comes from the JSON key
     * adconfig. It stays null if the JSON lacks that key, and getAdConfig then returns null.
     */
    private AdConfig adconfig;

    @Override
    public BaseAdConfig getAdConfig() {
        return adconfig;
    }

    /**
     * Any placement whose key is missing from the JSON leaves its field null. That null is later
     * copied into the map as the value for that placement's key.
     */
    public static class AdConfig extends BaseAdConfig {

        @SerializedName("lite_wifi_actionbar_gift")
        private AdConfigInfo lite_wifi_actionbar_gift;

        @SerializedName("lite_wifi_list_top")
        private AdConfigInfo lite_wifi_list_top;

        @SerializedName("lite_wifi_list_bottom")
        private AdConfigInfo lite_wifi_list_bottom;

        @SerializedName("lite_wifi_connect_full_screen")
        private AdConfigInfo lite_wifi_connect_full_screen;

        @SerializedName("lite_result_top_large")
        private AdConfigInfo lite_result_top_large;

        @SerializedName("lite_find_free_wifi_full_screen")
        private AdConfigInfo lite_find_free_wifi_full_screen;

        @SerializedName("lite_news_list_banner1")
        private AdConfigInfo lite_news_list_banner1;
        @SerializedName("lite_news_list_banner2")
        private AdConfigInfo lite_news_list_banner2;
        @SerializedName("lite_news_list_banner3")
        private AdConfigInfo lite_news_list_banner3;
        @SerializedName("lite_news_list_banner4")
        private AdConfigInfo lite_news_list_banner4;
        @SerializedName("lite_news_detail_top_banner")
        private AdConfigInfo lite_news_detail_top_banner;
        @SerializedName("lite_news_detail_bottom_large")
        private AdConfigInfo lite_news_detail_bottom_large;
        @SerializedName("lite_news_levitate_ball")
        private AdConfigInfo lite_news_levitate_ball;
        @SerializedName("lite_news_into_full_screen")
        private AdConfigInfo lite_news_into_full_screen;


        @SerializedName("wifi_lite_exit_banner")
        private AdConfigInfo wifi_lite_exit_banner;

        /**
         * The Java name lite_battery_when_lock_screen differs from the JSON key
         * lite_battery_when_lockscreen. Gson uses only the annotation string, so renaming the
         * field changes nothing on the wire, but editing the string changes which JSON key is
         * read.
         */
        @SerializedName("lite_battery_when_lockscreen")
        private AdConfigInfo lite_battery_when_lock_screen;
        @SerializedName("lite_battery_gift_box")
        private AdConfigInfo lite_battery_gift_box;

        //unlock and clean memory
        @SerializedName("lite_unclock_and_clean_memory")
        private AdConfigInfo lite_unclock_and_clean_memory;

        //notification
        @SerializedName("lite_notification_together")
        private AdConfigInfo lite_notifaction_together;

        //stand by guard
        @SerializedName("lite_stand_by_guard")
        private AdConfigInfo lite_stand_by_guard;

        //lite_wifi_levitate_ball
        @SerializedName("lite_wifi_levitate_ball")
        private AdConfigInfo lite_wifi_levitate_ball;

        @SerializedName("wifi_lite_float_banner")
        private AdConfigInfo wifi_lite_float_banner;

        /**
         * The map is built lazily into the inherited configMap field and reused afterwards. Fields
         * changed after the first call are not reflected in it. Each of the 22 fields gets exactly
         * one put. Because HashMap permits null values, a placement missing from the config still
         * has its key present, mapped to null. A lookup therefore cannot tell "configured as
         * absent" from "key unknown" by containsKey alone.
         */
        @Override
        public Map<String, AdConfigInfo> getConfigMap() {
            if (configMap == null) {
                configMap = new HashMap<>();

                // The order of these puts matters only if two placement keys were equal, in which
                // case the later put would win. HashMap iteration order does not follow insertion
                // order anyway.
                configMap.put(WifiLitePlacement.wifi_lite_float_banner.getKey(), getWifi_lite_float_banner());
                configMap.put(WifiLitePlacement.wifi_lite_exit_banner.getKey(), getWifi_lite_exit_banner());
                configMap.put(WifiLitePlacement.lite_wifi_actionbar_gift.getKey(), getLite_wifi_actionbar_gift());
                configMap.put(WifiLitePlacement.lite_wifi_list_top.getKey(), getLite_wifi_list_top());
                configMap.put(WifiLitePlacement.lite_wifi_list_bottom.getKey(), getLite_wifi_list_bottom());
                configMap.put(WifiLitePlacement.lite_wifi_connect_full_screen.getKey(), getLite_wifi_connect_full_screen());
                configMap.put(WifiLitePlacement.lite_result_top_large.getKey(), getLite_result_top_large());
                configMap.put(WifiLitePlacement.lite_find_free_wifi_full_screen.getKey(), getLite_find_free_wifi_full_screen());

                configMap.put(WifiLitePlacement.lite_news_list_banner1.getKey(), getLite_news_list_banner1());
                configMap.put(WifiLitePlacement.lite_news_list_banner2.getKey(), getLite_news_list_banner2());
                configMap.put(WifiLitePlacement.lite_news_list_banner3.getKey(), getLite_news_list_banner3());
                configMap.put(WifiLitePlacement.lite_news_list_banner4.getKey(), getLite_news_list_banner4());
                configMap.put(WifiLitePlacement.lite_news_detail_top_banner.getKey(), getLite_news_detail_top_banner());
                configMap.put(WifiLitePlacement.lite_news_detail_bottom_large.getKey(), getLite_news_detail_bottom_large());
                configMap.put(WifiLitePlacement.lite_news_levitate_ball.getKey(), getLite_news_levitate_ball());
                configMap.put(WifiLitePlacement.lite_news_into_full_screen.getKey(), getLite_news_into_full_screen());

                // The key comes from the constant lite_battery_when_lockscreen while the value
                // comes from getLite_battery_when_lock_screen. The enum, the field and the JSON
                // each spell this placement their own way, so all three must be kept in step by
                // hand.
                configMap.put(WifiLitePlacement.lite_battery_when_lockscreen.getKey(), getLite_battery_when_lock_screen());
                configMap.put(WifiLitePlacement.lite_battery_gift_box.getKey(), getLite_battery_gift_box());
                configMap.put(WifiLitePlacement.lite_unclock_and_clean_memory.getKey(), getLite_unclock_and_clean_memory());
                configMap.put(WifiLitePlacement.lite_notification_together.getKey(), getLite_notifaction_together());
                configMap.put(WifiLitePlacement.lite_stand_by_guard.getKey(), getLite_stand_by_guard());
                configMap.put(WifiLitePlacement.lite_wifi_levitate_ball.getKey(), getLite_wifi_levitate_ball());
            }
            return configMap;
        }

        public AdConfigInfo getLite_wifi_actionbar_gift() {
            return lite_wifi_actionbar_gift;
        }

        public AdConfigInfo getLite_wifi_list_top() {
            return lite_wifi_list_top;
        }

        public AdConfigInfo getLite_wifi_list_bottom() {
            return lite_wifi_list_bottom;
        }

        public AdConfigInfo getLite_wifi_connect_full_screen() {
            return lite_wifi_connect_full_screen;
        }

        public AdConfigInfo getLite_result_top_large() {
            return lite_result_top_large;
        }

        public AdConfigInfo getLite_find_free_wifi_full_screen() {
            return lite_find_free_wifi_full_screen;
        }

        public AdConfigInfo getLite_news_list_banner1() {
            return lite_news_list_banner1;
        }

        public AdConfigInfo getLite_news_list_banner2() {
            return lite_news_list_banner2;
        }

        public AdConfigInfo getLite_news_list_banner3() {
            return lite_news_list_banner3;
        }

        public AdConfigInfo getLite_news_list_banner4() {
            return lite_news_list_banner4;
        }

        public AdConfigInfo getLite_news_detail_top_banner() {
            return lite_news_detail_top_banner;
        }

        public AdConfigInfo getLite_news_detail_bottom_large() {
            return lite_news_detail_bottom_large;
        }

        public AdConfigInfo getLite_news_levitate_ball() {
            return lite_news_levitate_ball;
        }

        public AdConfigInfo getLite_news_into_full_screen() {
            return lite_news_into_full_screen;
        }

        public AdConfigInfo getWifi_lite_exit_banner() {
            return wifi_lite_exit_banner;
        }

        public AdConfigInfo getLite_battery_when_lock_screen() {
            return lite_battery_when_lock_screen;
        }

        public AdConfigInfo getLite_battery_gift_box() {
            return lite_battery_gift_box;
        }

        public AdConfigInfo getLite_unclock_and_clean_memory() {
            return lite_unclock_and_clean_memory;
        }

        /**
         * The getter name keeps the field's notifaction spelling, so callers must use that name.
         */
        public AdConfigInfo getLite_notifaction_together() {
            return lite_notifaction_together;
        }

        public AdConfigInfo getLite_stand_by_guard() {
            return lite_stand_by_guard;
        }

        public AdConfigInfo getLite_wifi_levitate_ball() {
            return lite_wifi_levitate_ball;
        }

        /**
         * This getter returns the parsed value unchanged, or null when the JSON omitted it.
         */
        public AdConfigInfo getWifi_lite_float_banner() {
            return wifi_lite_float_banner;
        }
    }
}
