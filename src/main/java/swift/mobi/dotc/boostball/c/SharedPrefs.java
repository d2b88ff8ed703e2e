/*
 * Static wrappers around one private preferences file, boost_ball_pref. Each call resolves its
 * context through AppContextHolder, so once any non-null context has cached the application
 * context, later calls may pass null. Writes use apply(), which updates the in-memory values at
 * once and saves to disk in the background, so a read right after a put already sees the new
 * value.
 */
package swift.mobi.dotc.boostball.c;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class SharedPrefs {

    /**
     * The platform caches SharedPreferences instances by file name, so looking the file up on
     * every call returns the same object rather than reopening it.
     */
    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("boost_ball_pref", Context.MODE_PRIVATE);
    }


    public static String getString(Context context, String key, String def) {
        // Returns def when the key is absent. A key that was stored with another type makes the
        // typed getter throw ClassCastException.
        return getPrefs(AppContextHolder.getAppContext(context)).getString(key, def);
    }

    public static int getInt(Context context, String key, int def) {
        return getPrefs(AppContextHolder.getAppContext(context)).getInt(key, def);
    }

    public static long getLong(Context context, String key, long def) {
        return getPrefs(AppContextHolder.getAppContext(context)).getLong(key, def);
    }

    /**
     * Also logs the key in test mode, since the boost flags in BoostBallService are all read
     * through this getter.
     */
    public static boolean getBoolean(Context context, String key, boolean def) {
        Logger.logDebug("getBoolean" + key);
        return getPrefs(AppContextHolder.getAppContext(context)).getBoolean(key, def);
    }


    public static void putString(Context context, String key, String value) {
        getPrefs(AppContextHolder.getAppContext(context)).edit().putString(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        getPrefs(AppContextHolder.getAppContext(context)).edit().putInt(key, value).apply();
    }

    public static void putLong(Context context, String key, long value) {
        getPrefs(AppContextHolder.getAppContext(context)).edit().putLong(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        Logger.logDebug("setBoolen" + key);
        getPrefs(AppContextHolder.getAppContext(context)).edit().putBoolean(key, value).apply();
    }

    public static void putStringSet(Context context, String key, Set<String> value) {
        getPrefs(AppContextHolder.getAppContext(context)).edit().putStringSet(key, value).apply();
    }


    /**
     * Returns def when the key is absent, and def may be null; the priority check in
     * BoostBallService passes null and treats it as no configured set.
     */
    public static Set<String> getStringSet(Context context, String key, Set<String> def) {
        return getPrefs(AppContextHolder.getAppContext(context)).getStringSet(key, def);
    }

}
