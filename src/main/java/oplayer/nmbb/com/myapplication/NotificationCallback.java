/*
 * Receives the events NotificationController forwards. Each method gets a tag, a key and a third
 * string, passed through unchanged.
 */
package oplayer.nmbb.com.myapplication;

public interface NotificationCallback {
    void onPosted(String tag, String key, String delayResetTime);
    void onCleared(String tag, String key, String url);
    void onDetailOpened(String tag, String key, String url);
    void onClosed(String tag, String key, String url);
    void onOpened(String tag, String key, String url);
}
