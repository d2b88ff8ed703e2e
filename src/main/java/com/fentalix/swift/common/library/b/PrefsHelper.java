/*
 * Typed wrappers over one private shared-preferences file. Each call first resolves its context
 * through AppContextHolder, so an already stored application context is used in place of the
 * argument. Doubles are kept as their 64-bit patterns in long entries.
 */
package com.fentalix.swift.common.library.b;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("common_lib_pref", Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defValue) {
        // A non-null context is needed until AppContextHolder has stored one.
        return getPrefs(AppContextHolder.getAppContext(context)).getInt(key, defValue);
    }

    public static long getLong(Context context, String key, long defValue) {
        return getPrefs(AppContextHolder.getAppContext(context)).getLong(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPrefs(AppContextHolder.getAppContext(context)).getBoolean(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        // apply writes asynchronously: reads see the new value at once, but it may reach disk
        // later.
        getPrefs(AppContextHolder.getAppContext(context)).edit().putInt(key, value).apply();
    }

    public static void putLong(Context context, String key, long value) {
        getPrefs(AppContextHolder.getAppContext(context)).edit().putLong(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPrefs(AppContextHolder.getAppContext(context)).edit().putBoolean(key, value).apply();
    }

    public static void putDouble(Context context, String key, double value) {
        // Example: 1.5 is stored as the long 0x3FF8000000000000.
        putLong(context, key, Double.doubleToRawLongBits(value));
    }

    public static double getDouble(Context context, String key, double defaultValue) {
        // The default is encoded the same way, so a missing key decodes back to the default. With
        // a default of -1 and nothing saved, the result is -1.0.
        return Double.longBitsToDouble(getLong(context, key, Double.doubleToLongBits(defaultValue)));
    }



}
