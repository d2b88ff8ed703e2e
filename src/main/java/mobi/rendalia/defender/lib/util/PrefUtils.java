/*
 * Static wrappers that read and write typed values in one private SharedPreferences file. Each put
 * opens an editor, sets one key and calls commit, which writes synchronously and returns whether
 * the write succeeded; each get returns the stored value or a default.
 */
package mobi.rendalia.defender.lib.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtils {
    /**
     * Every key shares this file, so names such as lastTraffic must be unique across all callers.
     */
    private static final String PREF_NAME = "pref_utils";

    public static boolean putString(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    public static String getString(Context context, String key, String defValue) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return preferences.getString(key, defValue);
    }

    public static boolean putInt(Context context, String key, int value) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    /**
     * Defaults to -1 when the key is absent.
     */
    public static int getInt(Context context, String key) {
        return getInt(context, key, -1);
    }

    public static int getInt(Context context, String key, int defValue) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return preferences.getInt(key, defValue);
    }

    /**
     * Blocks until the write completes; TrafficMonitor calls this on every screen-off while
     * enabled.
     */
    public static boolean putLong(Context context, String key, long value) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    /**
     * Defaults to -1 when the key is absent; TrafficMonitor reads its stored time and baseline
     * through this.
     */
    public static long getLong(Context context, String key) {
        return getLong(context, key, -1L);
    }

    /**
     * Reading a key that was stored under a different type throws ClassCastException, so each key
     * must keep a single type.
     */
    public static long getLong(Context context, String key, long defValue) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return preferences.getLong(key, defValue);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(key, defValue);
    }


}
