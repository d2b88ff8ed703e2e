// Stands in for the AppsFlyer SDK's static com.appsflyer.AppsFlyerLib (2.x API, not served). It keeps the key and the user
// id and writes the tracked launches/events to the log instead of sending them.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyerStand-in";
    private static String appsFlyerKey;
    private static String appUserId;
    private static boolean httpFallback;

    public static synchronized void setAppsFlyerKey(String key) {
        appsFlyerKey = key;
    }

    public static synchronized void setAppUserId(String id) {
        appUserId = id;
    }

    public static synchronized void setUseHTTPFalback(boolean useHttp) {
        httpFallback = useHttp;
    }

    public static void sendTracking(Context context) {
        record("launch", null);
    }

    public static void sendTrackingWithEvent(Context context, String eventName, String eventValue) {
        record(eventName, eventValue);
    }

    private static synchronized void record(String name, String value) {
        if (appsFlyerKey == null) {
            Log.w(TAG, "no AppsFlyer key set, " + name + " dropped");
            return;
        }
        Log.d(TAG, name + "=" + (value == null ? "" : value) + " key=" + appsFlyerKey + " uid=" + appUserId + " http=" + httpFallback);
    }
}
