/*
 * Keyboard-emoji ad slots. Each constant carries a key string, returned by getKey, and all share
 * one source tag read from the public mutable typeCode. fromPlacementName turns a key back into a
 * constant by linear scan and returns null on no match.
 */
package mobi.zennora.adlibrary;

public enum KeyboardEmojiPlacement implements AdSlot {
    keyboardemoji_giftfullscreen("keyboardemoji_giftfullscreen"),
    keyboardemoji_settingfullscreen("keyboardemoji_settingfullscreen"),
    keyboardemoji_eventonefullscreen("keyboardemoji_eventonefullscreen"),
    keyboardemoji_eventtwofullscreen("keyboardemoji_eventtwofullscreen"),
    keyboardemoji_downloadskinfullscreen("keyboardemoji_downloadskinfullscreen"),
    keyboardemoji_downloadstickerfullscreen("keyboardemoji_downloadstickerfullscreen"),
    keyboardemoji_batterygift("keyboardemoji_batterygift"),
    keyboardemoji_midskin("keyboardemoji_midskin"),
    keyboardemoji_midsticker("keyboardemoji_midsticker"),
    keyboardemoji_bottomskin("keyboardemoji_bottomskin"),
    keyboardemoji_bottomsticker("keyboardemoji_bottomsticker"),
    keyboardemoji_clean("keyboardemoji_clean"),
    keyboardemoji_gift("keyboardemoji_gift"),
    /**
     * The key has "standby_guard" while the constant name has "standbyguard"; lookups must use the
     * key string.
     */
    keyboardemoji_standbyguard("keyboardemoji_standby_guard"),
    keyboardemoji_batterylockscreen("keyboardemoji_batterylockscreen");

    /**
     * Public and not final: assigning it changes getSource for every constant at once.
     */
    public static String typeCode = "KBEMOJI";

    KeyboardEmojiPlacement(String name) {
        placementName = name;
    }

    private String placementName;

    @Override
    public String getSource() {
        return typeCode;
    }

    @Override
    public String getKey() {
        return placementName;
    }

    /**
     * Case-sensitive match on keys; a null name matches nothing, since equals(null) is false, and
     * returns null. Example: "keyboardemoji_standby_guard" gives keyboardemoji_standbyguard, but
     * "keyboardemoji_standbyguard" gives null.
     */
    public static AdSlot fromPlacementName(String name) {
        for (KeyboardEmojiPlacement p : values()) {
            if (p.getKey().equals(name)) {
                return p;
            }
        }
        return null;
    }
}
