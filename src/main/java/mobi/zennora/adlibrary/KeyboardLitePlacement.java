/*
 * Keyboard-lite ad slots: constants map to key strings, share a mutable source tag, and
 * fromPlacementName reverses the key mapping, returning null on miss.
 */
package mobi.zennora.adlibrary;

public enum KeyboardLitePlacement implements AdSlot {

    /**
     * Most keys drop the "keyboardlite_" prefix, so "clean" maps to keyboardlite_clean.
     * keyboardlite_standbyguard alone keeps a prefixed key.
     */
    keyboardlite_giftfullscreen("giftfullscreen"),
    keyboardlite_settingfullscreen("settingfullscreen"),
    keyboardlite_eventonefullscreen("eventonefullscreen"),
    keyboardlite_eventtwofullscreen("eventtwofullscreen"),
    keyboardlite_downloadskinfullscreen("downloadskinfullscreen"),
    keyboardlite_downloadstickerfullscreen("downloadstickerfullscreen"),
    keyboardlite_batterygift("batterygift"),
    keyboardlite_midskin("midskin"),
    keyboardlite_midsticker("midsticker"),
    keyboardlite_bottomskin("bottomskin"),
    keyboardlite_bottomsticker("bottomsticker"),
    keyboardlite_clean("clean"),
    keyboardlite_gift("gift"),
    keyboardlite_standbyguard("keyboardlite_standby_guard"),
    keyboardlite_batterylockscreen("batterylockscreen");

    /**
     * Mutable and shared by all constants; AdManager2.initInternal also writes "KBLITE" here for
     * KEYBOARD_LITE.
     */
    public static String typeCode = "KBLITE";

    KeyboardLitePlacement(String name) {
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
     * Linear, case-sensitive scan of keys; null or unknown names return null. Example: "gift"
     * gives keyboardlite_gift, and "keyboardlite_gift" gives null.
     */
    public static AdSlot fromPlacementName(String name) {
        for (KeyboardLitePlacement p : values()) {
            if (p.getKey().equals(name)) {
                return p;
            }
        }
        return null;
    }
}
