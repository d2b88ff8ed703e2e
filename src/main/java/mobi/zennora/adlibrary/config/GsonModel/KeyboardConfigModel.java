/*
 * Maps the Gson-parsed keyboard ad configuration onto KeyboardPlacement keys. Gson fills adconfig,
 * and each annotated field in the nested AdConfig receives the AdConfigInfo under its JSON key.
 * getAdConfig exposes that object as a BaseAdConfig, and its getConfigMap turns the fields into a
 * placement-keyed map once, on the first call, reusing it afterwards.
 */
package mobi.zennora.adlibrary.config.GsonModel;

import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.Map;
import mobi.zennora.adlibrary.KeyboardPlacement;

/**
 * 键盘广告配置
 */
public class KeyboardConfigModel extends BaseConfigModel {
    /**
     * Without an annotation, Gson reads this from the JSON key adconfig under its default naming
     * policy. It is null when that object is absent, and getAdConfig then returns null.
     */
    private AdConfig adconfig;

    @Override
    public BaseAdConfig getAdConfig() {
        return adconfig;
    }

    public static class AdConfig extends BaseAdConfig {
        @SerializedName("keyboard_gift")
        private AdConfigInfo keyboard_gift;
        @SerializedName("battery_when_lockscreen")
        private AdConfigInfo battery_when_lockscreen;
        @SerializedName("battery_gift_box")
        private AdConfigInfo battery_gift_box;
        /**
         * The field name starts with a capital L while its JSON key and getter are lowercase. Gson
         * takes the key from the annotation, so the field's case has no effect on parsing.
         */
        @SerializedName("locker_when_lockscreen")
        private AdConfigInfo Locker_when_lockscreen;
        /**
         * The JSON key is all lowercase, while the field and getter spell messageBox with a
         * capital B.
         */
        @SerializedName("locker_when_messagebox")
        private AdConfigInfo locker_when_messageBox;
        @SerializedName("keyboard_emotion")
        private AdConfigInfo keyboard_emotion;
        @SerializedName("keyboard_link")
        private AdConfigInfo keyboard_link;
        @SerializedName("keyboard_clean")
        private AdConfigInfo keyboard_clean;
        /**
         * The JSON key is keyboard_stand_by_guard, with underscores the field and getter do not
         * have.
         */
        @SerializedName("keyboard_stand_by_guard")
        private AdConfigInfo keyboard_standbyguard;
        @SerializedName("keyboard_skin_mid")
        private AdConfigInfo keyboard_skin_mid;
        @SerializedName("keyboard_skin_bottom")
        private AdConfigInfo keyboard_skin_bottom;
        @SerializedName("keyboard_sticker_bottom")
        private AdConfigInfo keyboard_sticker_bottom;
        @SerializedName("keyboard_notification")
        private AdConfigInfo keyboard_notification;
        @SerializedName("keyboard_clean_inapp")
        private AdConfigInfo keyboard_clean_inapp;

        public AdConfigInfo getKeyboard_gift() {
            return keyboard_gift;
        }

        public AdConfigInfo getBattery_when_lockscreen() {
            return battery_when_lockscreen;
        }

        public AdConfigInfo getBattery_gift_box() {
            return battery_gift_box;
        }

        public AdConfigInfo getLocker_when_lockscreen() {
            return Locker_when_lockscreen;
        }

        public AdConfigInfo getLocker_when_messageBox() {
            return locker_when_messageBox;
        }

        public AdConfigInfo getKeyboard_emotion() {
            return keyboard_emotion;
        }

        public AdConfigInfo getKeyboard_link() {
            return keyboard_link;
        }

        public AdConfigInfo getKeyboard_clean() {
            return keyboard_clean;
        }

        public AdConfigInfo getKeyboard_standbyguard() {
            return keyboard_standbyguard;
        }

        public AdConfigInfo getKeyboard_skin_mid() {
            return keyboard_skin_mid;
        }

        public AdConfigInfo getKeyboard_skin_bottom() {
            return keyboard_skin_bottom;
        }

        public AdConfigInfo getKeyboard_sticker_bottom() {
            return keyboard_sticker_bottom;
        }

        public AdConfigInfo getKeyboard_notification() {
            return keyboard_notification;
        }

        public AdConfigInfo getKeyboard_clean_inapp() {
            return keyboard_clean_inapp;
        }


        @Override
        public Map<String, AdConfigInfo> getConfigMap() {
            // Built only while the inherited configMap is null, so the first call captures the
            // parsed fields and later calls return the same instance. Entries for keys absent from
            // the JSON hold null values.
            if (configMap == null) {
                configMap = new HashMap<String, AdConfigInfo>();
                // The put order differs from the field order, but a HashMap keeps no insertion
                // order, so the sequence only matters where two placements share a key.
                configMap.put(KeyboardPlacement.battery_gift_box.getKey(), getBattery_gift_box());
                configMap.put(KeyboardPlacement.battery_when_lockscreen.getKey(), getBattery_when_lockscreen());
                configMap.put(KeyboardPlacement.locker_when_lockscreen.getKey(), getLocker_when_lockscreen());
                configMap.put(KeyboardPlacement.locker_when_messageBox.getKey(), getLocker_when_messageBox());
                configMap.put(KeyboardPlacement.keyboard_emotion.getKey(), getKeyboard_emotion());
                configMap.put(KeyboardPlacement.keyboard_link.getKey(), getKeyboard_link());
                configMap.put(KeyboardPlacement.keyboard_clean.getKey(), getKeyboard_clean());
                configMap.put(KeyboardPlacement.keyboard_standbyguard.getKey(), getKeyboard_standbyguard());
                configMap.put(KeyboardPlacement.keyboard_skin_mid.getKey(), getKeyboard_skin_mid());
                configMap.put(KeyboardPlacement.keyboard_skin_bottom.getKey(), getKeyboard_skin_bottom());
                configMap.put(KeyboardPlacement.keyboard_sticker_bottom.getKey(), getKeyboard_sticker_bottom());
                configMap.put(KeyboardPlacement.keyboard_gift.getKey(), getKeyboard_gift());
                configMap.put(KeyboardPlacement.keyboard_notification.getKey(), getKeyboard_notification());
                configMap.put(KeyboardPlacement.keyboard_clean_inapp.getKey(), getKeyboard_clean_inapp());
                // keyboard_notification is put a second time with the same getter result. That
                // replaces its entry with an equal value, so the map ends up as if the key had
                // been put once.
                configMap.put(KeyboardPlacement.keyboard_notification.getKey(), getKeyboard_notification());
            }
            return configMap;
        }

    }
}
