/*
 * Config model for the emoji-keyboard ad slots. Gson fills fifteen AdConfigInfo fields from JSON
 * keys prefixed keyboardemoji_, while the Java fields use short names. getConfigMap re-keys them
 * by KeyboardEmojiPlacement keys. The getter names carry a Keyboardlite_ prefix, yet each returns
 * this class's own field.
 */
package mobi.zennora.adlibrary.config.GsonModel;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import mobi.zennora.adlibrary.KeyboardEmojiPlacement;

public class KeyboarEmojiConfigModel extends BaseConfigModel {

    /**
     * Filled from the JSON key adconfig. It is null when that key is absent, and getAdConfig then
     * returns null.
     */
    private KeyboarEmojiConfigModel.AdConfig adconfig;

    @Override
    public BaseAdConfig getAdConfig() {
        return adconfig;
    }

    /**
     * Static, so Gson can build it without an enclosing model instance.
     */
    public static class AdConfig extends BaseAdConfig {

        /**
         * The JSON key uses standby_guard with an underscore, while the field and the placement
         * constant use standbyguard; only this annotation links them.
         */
        @SerializedName("keyboardemoji_standby_guard")
        private AdConfigInfo standbyguard;
        @SerializedName("keyboardemoji_batterylockscreen")
        private AdConfigInfo batterylockscreen;
        @SerializedName("keyboardemoji_batterygift")
        private AdConfigInfo batterygift;
        /**
         * The JSON key, not the field name, decides parsing, and it must match exactly, including
         * case.
         */
        @SerializedName("keyboardemoji_downloadstickerfullscreen")
        private AdConfigInfo downloadstickerfullscreen;
        @SerializedName("keyboardemoji_downloadskinfullscreen")
        private AdConfigInfo downloadskinfullscreen;
        @SerializedName("keyboardemoji_eventtwofullscreen")
        private AdConfigInfo eventtwofullscreen;
        @SerializedName("keyboardemoji_eventonefullscreen")
        private AdConfigInfo eventonefullscreen;
        /**
         * giftfullscreen and gift are separate keys and separate slots; neither falls back to the
         * other.
         */
        @SerializedName("keyboardemoji_giftfullscreen")
        private AdConfigInfo giftfullscreen;
        @SerializedName("keyboardemoji_settingfullscreen")
        private AdConfigInfo settingfullscreen;
        @SerializedName("keyboardemoji_midsticker")
        private AdConfigInfo midsticker;
        @SerializedName("keyboardemoji_midskin")
        private AdConfigInfo midskin;
        /**
         * Parsed from keyboardemoji_clean; this is one of the two emoji slots ConfigLoader
         * preloads.
         */
        @SerializedName("keyboardemoji_clean")
        private AdConfigInfo clean;
        @SerializedName("keyboardemoji_bottomsticker")
        private AdConfigInfo bottomsticker;
        @SerializedName("keyboardemoji_gift")
        private AdConfigInfo gift;
        @SerializedName("keyboardemoji_bottomskin")
        private AdConfigInfo bottomskin;

        /**
         * Despite the prefix, returns the value parsed from keyboardemoji_bottomskin in this
         * model.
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

        /**
         * Supplies the keyboardemoji_clean entry in getConfigMap.
         */
        public AdConfigInfo getKeyboardlite_clean() {
            return clean;
        }

        public AdConfigInfo getKeyboardlite_gift() {
            return gift;
        }

        /**
         * Returns the value parsed from keyboardemoji_eventonefullscreen; it is null when that key
         * is absent.
         */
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

        /**
         * Returns the value parsed from keyboardemoji_batterygift.
         */
        public AdConfigInfo getKeyboardlite_batterygift() {
            return batterygift;
        }

        public AdConfigInfo getKeyboardlite_batterylockscreen() {
            return batterylockscreen;
        }

        /**
         * Supplies the keyboardemoji_standbyguard entry, the other emoji slot preloaded by
         * ConfigLoader.
         */
        public AdConfigInfo getKeyboardlite_standbyguard() {
            return standbyguard;
        }

        /**
         * Built lazily like the browser model: the first call puts fifteen entries and later calls
         * return that same map. A key absent from the JSON still gets an entry whose value is
         * null. Example: adconfig holding only keyboardemoji_clean gives fifteen keys, and
         * fourteen of them map to null.
         */
        @Override
        public Map<String, AdConfigInfo> getConfigMap() {
            if (configMap == null) {
                configMap = new HashMap<String, AdConfigInfo>();
                // Each placement is paired with the getter of the same suffix; nothing checks the
                // pairing, so changing one side alone routes a slot to another slot's settings.
                configMap.put(KeyboardEmojiPlacement.keyboardemoji_bottomskin.getKey(), getKeyboardlite_bottomskin());
                configMap.put(KeyboardEmojiPlacement.keyboardemoji_bottomsticker.getKey(), getKeyboardlite_bottomsticker());
                configMap.put(KeyboardEmojiPlacement.keyboardemoji_midskin.getKey(), getKeyboardlite_midskin());
                configMap.put(KeyboardEmojiPlacement.keyboardemoji_midsticker.getKey(), getKeyboardlite_midsticker());
                configMap.put(KeyboardEmojiPlacement.keyboardemoji_clean.getKey(), getKeyboardlite_clean());
                configMap.put(KeyboardEmojiPlacement.keyboardemoji_gift.getKey(), getKeyboardlite_gift());


                // The full-screen slots follow, then battery gift, battery lock screen and standby
                // guard.
                configMap.put(KeyboardEmojiPlacement.keyboardemoji_settingfullscreen.getKey(), getKeyboardlite_settingfullscreen());
                configMap.put(KeyboardEmojiPlacement.keyboardemoji_giftfullscreen.getKey(), getKeyboardlite_giftfullscreen());
                configMap.put(KeyboardEmojiPlacement.keyboardemoji_eventonefullscreen.getKey(), getKeyboardlite_eventonefullscreen());
                configMap.put(KeyboardEmojiPlacement.keyboardemoji_eventtwofullscreen.getKey(), getKeyboardlite_eventtwofullscreen());
                configMap.put(KeyboardEmojiPlacement.keyboardemoji_downloadskinfullscreen.getKey(), getKeyboardlite_downloadskinfullscreen());
                configMap.put(KeyboardEmojiPlacement.keyboardemoji_downloadstickerfullscreen.getKey(), getKeyboardlite_downloadstickerfullscreen());
                configMap.put(KeyboardEmojiPlacement.keyboardemoji_batterygift.getKey(), getKeyboardlite_batterygift());
                configMap.put(KeyboardEmojiPlacement.keyboardemoji_batterylockscreen.getKey(), getKeyboardlite_batterylockscreen());
                // The standby entry is keyed by keyboardemoji_standbyguard but is filled from the
                // JSON key keyboardemoji_standby_guard.
                configMap.put(KeyboardEmojiPlacement.keyboardemoji_standbyguard.getKey(), getKeyboardlite_standbyguard());
            }
            return configMap;
        }
    }
}
