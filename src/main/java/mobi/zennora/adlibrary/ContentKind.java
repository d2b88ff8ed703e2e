/*
 * Lists five content kinds: a gift button, two GIF variants and two URL types.
 */
package mobi.zennora.adlibrary;

public enum ContentKind {
    GIFTBUTTON, BATTERY_GIF, LOCKER_GIF, WEBVIEW_URL, NATIVE_URL;
}
