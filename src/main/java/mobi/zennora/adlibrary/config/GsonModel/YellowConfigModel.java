/*
 * Parses the ad settings for a set of placements from a JSON config with Gson and exposes them as
 * a lookup table. Gson fills the adconfig field and its nested AdConfig, one AdConfigInfo per
 * @SerializedName key. getAdConfig returns that object as a BaseAdConfig. The first call to its
 * getConfigMap pairs each field with the matching YellowPlacement key and caches the result.
 */
package mobi.zennora.adlibrary.config.GsonModel;

import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.Map;
import mobi.zennora.adlibrary.YellowPlacement;

public class YellowConfigModel extends BaseConfigModel {
    /**
     * This field has no annotation, so under Gson's default naming it is read from the JSON key
     * adconfig. It remains null when that key is missing.
     */
    private AdConfig adconfig;

    @Override
    public BaseAdConfig getAdConfig() {
        return adconfig;
    }

    /**
     * Each field below stays null when its JSON key is absent, so a partial config still parses.
     */
    public static class AdConfig extends BaseAdConfig {

        @SerializedName("yellow_clean_ball")
        private AdConfigInfo yellow_clean_ball;

        @SerializedName("yellow_battery_when_lock_screen")
        private AdConfigInfo yellow_battery_when_lock_screen;

        @SerializedName("yellow_standby_guard")
        private AdConfigInfo yellow_standby_guard;

        @SerializedName("yellow_battery_gift_box")
        private AdConfigInfo yellow_battery_gift_box;

        @SerializedName("yellow_gift_box")
        private AdConfigInfo yellow_gift_box;

        @SerializedName("yellow_icon_one")
        private AdConfigInfo yellow_icon_one;

        @SerializedName("yellow_icon_two")
        private AdConfigInfo yellow_icon_two;

        @SerializedName("yellow_result_bottom")
        private AdConfigInfo yellow_result_bottom;

        @SerializedName("yellow_locker_when_lockscreen")
        private AdConfigInfo yellow_locker_when_lockscreen;

        @SerializedName("yellow_locker_when_messagebox")
        private AdConfigInfo yellow_locker_when_messagebox;

        @SerializedName("yellow_new_app_lock_bottom")
        private AdConfigInfo yellow_new_app_lock_bottom;

        /**
         * The inherited configMap is filled only when it is still null, so later calls return the
         * first result even if fields change afterwards. All 11 fields get a put, though not in
         * declaration order; for example, yellow_standby_guard is declared third but put tenth.
         * Order only matters if two YellowPlacement keys were equal, in which case the later put
         * would replace the earlier one. Missing placements appear as keys mapped to null.
         */
        @Override
        public Map<String, AdConfigInfo> getConfigMap() {
            if (configMap == null) {
                configMap = new HashMap<>();

                configMap.put(YellowPlacement.yellow_clean_ball.getKey(), getYellow_clean_ball());
                configMap.put(YellowPlacement.yellow_battery_when_lock_screen.getKey(), getYellow_battery_when_lock_screen());
                configMap.put(YellowPlacement.yellow_battery_gift_box.getKey(), getYellow_battery_gift_box());
                configMap.put(YellowPlacement.yellow_gift_box.getKey(), getYellow_gift_box());
                configMap.put(YellowPlacement.yellow_icon_one.getKey(), getYellow_icon_one());
                configMap.put(YellowPlacement.yellow_icon_two.getKey(), getYellow_icon_two());
                configMap.put(YellowPlacement.yellow_result_bottom.getKey(), getYellow_result_bottom());
                configMap.put(YellowPlacement.yellow_locker_when_lockscreen.getKey(), getYellow_locker_when_lockscreen());
                configMap.put(YellowPlacement.yellow_locker_when_messagebox.getKey(), getYellow_locker_when_messagebox());
                configMap.put(YellowPlacement.yellow_standby_guard.getKey(), getYellow_standby_guard());
                configMap.put(YellowPlacement.yellow_new_app_lock_bottom.getKey(), getYellow_new_app_lock_bottom());
            }
            return configMap;
        }

        public AdConfigInfo getYellow_clean_ball() {
            return yellow_clean_ball;
        }

        public AdConfigInfo getYellow_battery_when_lock_screen() {
            return yellow_battery_when_lock_screen;
        }

        public AdConfigInfo getYellow_standby_guard() {
            return yellow_standby_guard;
        }

        public AdConfigInfo getYellow_battery_gift_box() {
            return yellow_battery_gift_box;
        }

        public AdConfigInfo getYellow_gift_box() {
            return yellow_gift_box;
        }

        public AdConfigInfo getYellow_icon_one() {
            return yellow_icon_one;
        }

        public AdConfigInfo getYellow_icon_two() {
            return yellow_icon_two;
        }

        public AdConfigInfo getYellow_result_bottom() {
            return yellow_result_bottom;
        }

        public AdConfigInfo getYellow_locker_when_lockscreen() {
            return yellow_locker_when_lockscreen;
        }

        public AdConfigInfo getYellow_locker_when_messagebox() {
            return yellow_locker_when_messagebox;
        }

        /**
         * The value is returned as Gson left it, null if the JSON lacked this key.
         */
        public AdConfigInfo getYellow_new_app_lock_bottom() {
            return yellow_new_app_lock_bottom;
        }
    }
}
