/*
 * Keeps login state, a server clock offset, invite data and a token-expiry flag in the store
 * behind PrefUtil, always using the global AppContext. Server time is saved as a delta from the
 * local clock, so getServerTime follows the device clock after one updateServerTime call.
 * saveLoginResult writes the login fields, and the two clear methods reset them to empty or zero.
 */
package mobi.zennora.toolboxlibrary.dal.prefs;

import android.text.TextUtils;

import mobi.zennora.toolboxlibrary.dal.jsonbean.AccountProtocol;

import org.dragonboy.alog.ALog;
import org.dragonboy.AppContext;
import org.dragonboy.util.PrefUtil;

public class AppCache {

    private static String tag = "BizHandler.AppCache";

    /**
     * Subtracts the saved delta from the local clock and gives plain local time if no delta was
     * saved. Example: local 1,000,500 ms with delta 500 gives 1,000,000.
     */
    public static long getServerTime() {
        long deltaTime = PrefUtil.getLong(AppContext.getContext(), "SERVER_TIME_DELTA", 0L);
        return System.currentTimeMillis() - deltaTime;
    }

    /**
     * serverDate must be in milliseconds to match currentTimeMillis; zero or negative values are
     * ignored and the old delta stays.
     */
    public static void updateServerTime(long serverDate) {
        ALog.d(tag, 4, "updateServerTime:" + serverDate);
        if (serverDate > 0) {
            // 服务器时间跟本地的差值
            long deltaTimelong = System.currentTimeMillis() - serverDate;
            PrefUtil.putLong(AppContext.getContext(), "SERVER_TIME_DELTA", deltaTimelong);
        }
    }

    /**
     * A null result changes nothing. For a non-null result the uid and login time are always
     * overwritten, while an empty id or token leaves the previous value in place.
     */
    public static void saveLoginResult(AccountProtocol.ProLoginResult result) {
        if (result != null) {
            PrefUtil.putLong(AppContext.getContext(), "last_login_time", System.currentTimeMillis());
            if (!TextUtils.isEmpty(result.id)) PrefUtil.putString(AppContext.getContext(), "LOGIN_ID", result.id);
            PrefUtil.putLong(AppContext.getContext(), "LOGIN_UID", result.uid);
            if (!TextUtils.isEmpty(result.token)) PrefUtil.putString(AppContext.getContext(), "LOGIN_TOKEN", result.token);
        }
    }

    /**
     * Resets all four keys that saveLoginResult writes.
     */
    public static void clearLoginInfo() {
        PrefUtil.putLong(AppContext.getContext(), "last_login_time", 0L);
        PrefUtil.putString(AppContext.getContext(), "LOGIN_ID", "");
        PrefUtil.putLong(AppContext.getContext(), "LOGIN_UID", 0L);
        PrefUtil.putString(AppContext.getContext(), "LOGIN_TOKEN", "");

    }

    /**
     * Leaves the uid and last login time untouched.
     */
    public static void clearLoginIdAndToken() {
        PrefUtil.putString(AppContext.getContext(), "LOGIN_ID", "");
        PrefUtil.putString(AppContext.getContext(), "LOGIN_TOKEN", "");
    }

    public static String getLoginId() {
        return PrefUtil.getString(AppContext.getContext(), "LOGIN_ID", "");
    }

    public static long getLoginUid() {
        return PrefUtil.getLong(AppContext.getContext(), "LOGIN_UID", 0L);
    }

    public static String getLoginToken() {
        return PrefUtil.getString(AppContext.getContext(), "LOGIN_TOKEN", "");
    }

    public static void saveInviter(String imei, String from) {
        PrefUtil.putString(AppContext.getContext(), "sw_inviter", imei);
        PrefUtil.putString(AppContext.getContext(), "sw_invite_channel", from);

    }

    /**
     * Resets only the inviter, to the same "0" that getInviter returns by default; the invite
     * channel is kept.
     */
    public static void clearInviter() {
        PrefUtil.putString(AppContext.getContext(), "sw_inviter", "0");

    }

    public static String getInviter() {
        return PrefUtil.getString(AppContext.getContext(), "sw_inviter", "0");
    }

    public static String getInviteChannel() {
        return PrefUtil.getString(AppContext.getContext(), "sw_invite_channel", "0");
    }

    public static void setTokenExpired(boolean flag){
        PrefUtil.putBoolean(AppContext.getContext(), "TOKEN_EXPIPED", flag);
    }

    /**
     * Defaults to true, so the token counts as expired until setTokenExpired(false) has been
     * called.
     */
    public static boolean isTokenExpired(){
        return PrefUtil.getBoolean(AppContext.getContext(), "TOKEN_EXPIPED", true);
    }
}
