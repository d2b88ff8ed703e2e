/*
 * Static helpers that save push-registration state through PrefUtil: the current token, the token
 * last uploaded, and the last update and check timestamps, each under its own key.
 */
package mobi.zennora.push;

import android.content.Context;

import org.dragonboy.util.PrefUtil;

public class GcmPreferences {
    public static void saveToken(Context context, String token) {
        PrefUtil.putString(context, "gcm_token", token);
    }

    /**
     * Returns null until a token has been saved.
     */
    public static String loadToken(Context context) {
        return PrefUtil.getString(context, "gcm_token", null);
    }

    public static void saveLastUpdateTime(Context context, long updateTime) {
        PrefUtil.putLong(context, "gcm_last_update_time", updateTime);
    }

    public static void saveLastCheckTime(Context context, long checkTime) {
        PrefUtil.putLong(context, "gcm_last_check_time", checkTime);
    }

    /**
     * Kept under a key separate from gcm_token, so the saved token and the last uploaded one can
     * be read and compared independently.
     */
    public static void saveLastUploadedToken(Context context, String token) {
        PrefUtil.putString(context, "last_upload_gcm_token", token);
    }

    public static String loadLastUploadedToken(Context context) {
        return PrefUtil.getString(context, "last_upload_gcm_token", null);
    }
}
