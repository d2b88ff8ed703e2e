/*
 * Maps the Gson-parsed ad settings for three skin placements onto SkinPlacement keys. Gson fills
 * adconfig and its three annotated fields. getConfigMap builds the placement-keyed map on its
 * first call and reuses it afterwards.
 */
package mobi.zennora.adlibrary.config.GsonModel;

import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.Map;
import mobi.zennora.adlibrary.SkinPlacement;

/**
 * 键盘皮肤雨滴广告配置
 */
public class SkinConfigModel extends BaseConfigModel {
    private AdConfig adconfig;

    @Override
    public BaseAdConfig getAdConfig() {
        return adconfig;
    }

    public static class AdConfig extends BaseAdConfig {

        /**
         * The JSON keys skin_gift, skin_battery and skin_clean fill fields named with raindrop.
         * The Java names therefore differ from both the keys and the SkinPlacement constants the
         * entries are stored under.
         */
        @SerializedName("skin_gift")
        private AdConfigInfo skin_raindrop_gift;
        @SerializedName("skin_battery")
        private AdConfigInfo skin_raindrop_battery;
        @SerializedName("skin_clean")
        private AdConfigInfo skin_raindrop_clean;


        public AdConfigInfo getSkin_raindrop_gift() {
            return skin_raindrop_gift;
        }

        public AdConfigInfo getSkin_raindrop_battery() {
            return skin_raindrop_battery;
        }

        public AdConfigInfo getSkin_raindrop_clean() {
            return skin_raindrop_clean;
        }




        @Override
        public Map<String, AdConfigInfo> getConfigMap() {
            // Built once while the inherited configMap is null; entries are null for keys missing
            // from the JSON.
            if (configMap == null) {
                configMap = new HashMap<String, AdConfigInfo>();
                configMap.put(SkinPlacement.skin_gift.getKey(), getSkin_raindrop_gift());
                configMap.put(SkinPlacement.skin_battery.getKey(), getSkin_raindrop_battery());
                configMap.put(SkinPlacement.skin_clean.getKey(), getSkin_raindrop_clean());
            }
            return configMap;
        }
    }
}
