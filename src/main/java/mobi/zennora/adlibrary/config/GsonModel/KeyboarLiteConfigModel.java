/*
 * Holds the Gson-parsed ad settings for the keyboard-lite placements and exposes them as a map
 * keyed by placement. Gson fills the outer model's adconfig object and, inside it, one
 * AdConfigInfo per JSON key named in an @SerializedName annotation. getAdConfig hands that nested
 * object to callers as a BaseAdConfig. Its getConfigMap then builds a lookup from
 * KeyboardLitePlacement keys to the parsed entries on the first call and returns that same map on
 * later calls.
 */
package mobi.zennora.adlibrary.config.GsonModel;

import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.Map;
import mobi.zennora.adlibrary.KeyboardLitePlacement;

public class KeyboarLiteConfigModel extends BaseConfigModel {
    private AdConfig adconfig;

    @Override
    public BaseAdConfig getAdConfig() {
        return adconfig;
    }

    /**
     * Each field is filled from the JSON key in its annotation, not from its Java name. Renaming a
     * field does not change parsing, but editing an annotation string changes which JSON key is
     * read. Any key absent from the JSON leaves its field null.
     */
    public static class AdConfig extends BaseAdConfig {
        @SerializedName("bottomskin")
        private AdConfigInfo bottomskin;
        @SerializedName("bottomsticker")
        private AdConfigInfo bottomsticker;

        @SerializedName("midskin")
        private AdConfigInfo midskin;
        @SerializedName("midsticker")
        private AdConfigInfo midsticker;

        @SerializedName("clean")
        private AdConfigInfo clean;
        @SerializedName("gift")
        private AdConfigInfo gift;

        @SerializedName("settingfullscreen")
        private AdConfigInfo settingfullscreen;
        @SerializedName("giftfullscreen")
        private AdConfigInfo giftfullscreen;
        @SerializedName("eventonefullscreen")
        private AdConfigInfo eventonefullscreen;
        @SerializedName("eventtwofullscreen")
        private AdConfigInfo eventtwofullscreen;
        @SerializedName("downloadskinfullscreen")
        private AdConfigInfo downloadskinfullscreen;
        @SerializedName("downloadstickerfullscreen")
        private AdConfigInfo downloadstickerfullscreen;

        @SerializedName("batterygift")
        private AdConfigInfo batterygift;

        @SerializedName("batterylockscreen")
        private AdConfigInfo batterylockscreen;

        /**
         * Unlike the other keys in this class, this JSON key carries the keyboardlite_ prefix and
         * an underscore in standby_guard, while the field name has neither.
         */
        @SerializedName("keyboardlite_standby_guard")
        private AdConfigInfo standbyguard;


        /**
         * The getters add a keyboardlite_ prefix that the fields lack, so their names line up with
         * the KeyboardLitePlacement constants used in getConfigMap.
         */
        public AdConfigInfo getKeyboardlite_bottomskin() {
            return bottomskin;
        }

        public AdConfigInfo getKeyboardlite_bottomsticker() {
            return bottomsticker;
        }

        public AdConfigInfo getKeyboardlite_midskin() {
            return midskin;
        }

        public AdConfigInfo getKeyboardlite_midsticker() {
            return midsticker;
        }

        public AdConfigInfo getKeyboardlite_clean() {
            return clean;
        }

        public AdConfigInfo getKeyboardlite_gift() {
            return gift;
        }

        public AdConfigInfo getKeyboardlite_eventonefullscreen() {
            return eventonefullscreen;
        }

        public AdConfigInfo getKeyboardlite_eventtwofullscreen() {
            return eventtwofullscreen;
        }

        public AdConfigInfo getKeyboardlite_giftfullscreen() {
            return giftfullscreen;
        }

        public AdConfigInfo getKeyboardlite_settingfullscreen() {
            return settingfullscreen;
        }

        public AdConfigInfo getKeyboardlite_downloadskinfullscreen() {
            return downloadskinfullscreen;
        }

        public AdConfigInfo getKeyboardlite_downloadstickerfullscreen() {
            return downloadstickerfullscreen;
        }

        public AdConfigInfo getKeyboardlite_batterygift() {
            return batterygift;
        }

        public AdConfigInfo getKeyboardlite_batterylockscreen() {
            return batterylockscreen;
        }

        public AdConfigInfo getKeyboardlite_standbyguard() {
            return standbyguard;
        }

        @Override
        public Map<String, AdConfigInfo> getConfigMap() {
            // configMap is inherited from BaseAdConfig and is built only while it is null. The
            // first call therefore records whatever Gson placed in the fields, and later calls
            // return that same map. A lookup can return null either because the placement key was
            // never put or because its JSON entry was missing, since HashMap stores null values.
            if (configMap == null) {
                configMap = new HashMap<String, AdConfigInfo>();
                // Each of the fifteen fields is put under its placement's key. A new placement
                // needs a field, a getter and a put here; otherwise lookups for it return null. If
                // two placements ever returned the same key, the later put would replace the
                // earlier entry.
                configMap.put(KeyboardLitePlacement.keyboardlite_bottomskin.getKey(), getKeyboardlite_bottomskin());
                configMap.put(KeyboardLitePlacement.keyboardlite_bottomsticker.getKey(), getKeyboardlite_bottomsticker());

                configMap.put(KeyboardLitePlacement.keyboardlite_midskin.getKey(), getKeyboardlite_midskin());
                configMap.put(KeyboardLitePlacement.keyboardlite_midsticker.getKey(), getKeyboardlite_midsticker());

                configMap.put(KeyboardLitePlacement.keyboardlite_clean.getKey(), getKeyboardlite_clean());
                configMap.put(KeyboardLitePlacement.keyboardlite_gift.getKey(), getKeyboardlite_gift());

                configMap.put(KeyboardLitePlacement.keyboardlite_settingfullscreen.getKey(), getKeyboardlite_settingfullscreen());
                configMap.put(KeyboardLitePlacement.keyboardlite_giftfullscreen.getKey(), getKeyboardlite_giftfullscreen());
                configMap.put(KeyboardLitePlacement.keyboardlite_eventonefullscreen.getKey(), getKeyboardlite_eventonefullscreen());
                configMap.put(KeyboardLitePlacement.keyboardlite_eventtwofullscreen.getKey(), getKeyboardlite_eventtwofullscreen());
                configMap.put(KeyboardLitePlacement.keyboardlite_downloadskinfullscreen.getKey(), getKeyboardlite_downloadskinfullscreen());
                configMap.put(KeyboardLitePlacement.keyboardlite_downloadstickerfullscreen.getKey(), getKeyboardlite_downloadstickerfullscreen());

                configMap.put(KeyboardLitePlacement.keyboardlite_batterygift.getKey(), getKeyboardlite_batterygift());
                configMap.put(KeyboardLitePlacement.keyboardlite_batterylockscreen.getKey(), getKeyboardlite_batterylockscreen());
                configMap.put(KeyboardLitePlacement.keyboardlite_standbyguard.getKey(), getKeyboardlite_standbyguard());
            }
            return configMap;
        }

    }
}
