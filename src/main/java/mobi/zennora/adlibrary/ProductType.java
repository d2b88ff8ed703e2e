/*
 * Product kinds chosen at init; ordinals are persisted, so declaration order matters.
 */
package mobi.zennora.adlibrary;

public enum ProductType {

    WIFI,
    KEYBOARD,
    WIFI_LITE,
    YELLOW,
    BROWSER,
    SKIN_RAINDROP,
    SKIN_WATERBUBBLE,
    SKIN,
    KEYBOARD_LITE,
    KEYBOARD_EMOJI,
    WIFI_CLONE,

}
