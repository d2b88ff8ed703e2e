/*
 * Maps the Gson-parsed ad settings for the three waterbubble skin placements onto
 * SkinWaterbubblePlacement keys. Gson fills adconfig and the three annotated fields. getConfigMap
 * builds the lookup map on its first call and returns the same map afterwards.
 */
package mobi.zennora.adlibrary.config.GsonModel;

import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.Map;
import mobi.zennora.adlibrary.SkinWaterbubblePlacement;

/**
 * 键盘皮肤水泡广告配置
 */
public class SkinWaterBubbleConfigModel extends BaseConfigModel {
    /**
     * Under Gson's default naming policy, this is read from the JSON key adconfig. It is null when
     * that object is absent.
     */
    private AdConfig adconfig;

    @Override
    public BaseAdConfig getAdConfig() {
        return adconfig;
    }

    public static class AdConfig extends BaseAdConfig {

        /**
         * The JSON keys match the field and placement names here, so each field, getter and put
         * line share one name.
         */
        @SerializedName("skin_waterbubble_gift")
        private AdConfigInfo skin_waterbubble_gift;
        @SerializedName("skin_waterbubble_battery")
        private AdConfigInfo skin_waterbubble_battery;
        @SerializedName("skin_waterbubble_clean")
        private AdConfigInfo skin_waterbubble_clean;

        public AdConfigInfo getSkin_waterbubble_gift() {
            return skin_waterbubble_gift;
        }

        public AdConfigInfo getSkin_waterbubble_battery() {
            return skin_waterbubble_battery;
        }

        public AdConfigInfo getSkin_waterbubble_clean() {
            return skin_waterbubble_clean;
        }



        @Override
        public Map<String, AdConfigInfo> getConfigMap() {
            // Built only while the inherited configMap is null. Any field left unset by the JSON
            // becomes a null value under its placement key.
            if (configMap == null) {
                configMap = new HashMap<String, AdConfigInfo>();
                configMap.put(SkinWaterbubblePlacement.skin_waterbubble_gift.getKey(), getSkin_waterbubble_gift());
                configMap.put(SkinWaterbubblePlacement.skin_waterbubble_battery.getKey(), getSkin_waterbubble_battery());
                configMap.put(SkinWaterbubblePlacement.skin_waterbubble_clean.getKey(), getSkin_waterbubble_clean());
            }
            return configMap;
        }
    }
}
