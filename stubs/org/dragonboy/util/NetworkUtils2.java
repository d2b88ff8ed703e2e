// Stands in for the maker's utility library org.dragonboy (not served), written from its callers.
package org.dragonboy.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.reflect.Method;

/** Network state from ConnectivityManager, and the mobile-data switch. */
public final class NetworkUtils2 {

    private NetworkUtils2() {
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm != null ? cm.getActiveNetworkInfo() : null;
    }

    /** True when some network is connected. */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** True when the active network is available for use and connected. */
    public static boolean isAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isAvailable() && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Switches mobile data through the platform's hidden setter. Returns false where the platform
     * doesn't offer it or the app may not use it.
     */
    public static boolean setMobileDataEnabled(Context context, boolean enabled) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Method setter = ConnectivityManager.class.getDeclaredMethod("setMobileDataEnabled", boolean.class);
            setter.setAccessible(true);
            setter.invoke(cm, enabled);
            return true;
        } catch (Exception e) {
            // fall through to the telephony setter
        }
        try {
            Object tm = context.getSystemService(Context.TELEPHONY_SERVICE);
            Method setter = tm.getClass().getMethod("setDataEnabled", boolean.class);
            setter.invoke(tm, enabled);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
