/*
 * Reads and writes feature switches and a few stored values in preferences through PrefUtil, each
 * under a fixed key with its own default. Most setters also report the new value to the analytics
 * status store, as "on" or "off" for switches or as the raw string for the language.
 */
package mobi.zennora.abc.dal.setting;

import android.content.Context;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

import org.dragonboy.util.PrefUtil;

public class AppSettings {
    /**
     * Ignores stored preferences and the context, so the feature counts as enabled in every case.
     */
    public static boolean isAutoEnabled(Context context) {
        //已默认开启自动连WiFi功能
        return true;
    }

    /**
     * Defaults to true when the key was never written.
     */
    public static boolean isNotificationEnabled(Context context) {
        return PrefUtil.getBoolean(context, "switch_notification", true);
    }

    public static  void setNotificationEnabled(Context context, boolean value) {
        PrefUtil.putBoolean(context, "switch_notification", value);
        ToolBoxAnalytics.saveStatus(context, "StatusNotifySwitch", value ? "on" : "off");
    }

    public static boolean isFloatingWindowEnabled(Context context) {
        return PrefUtil.getBoolean(context, "switch_floating_window", true);
    }

    public static  void setFloatingWindowEnabled(Context context, boolean value) {
        PrefUtil.putBoolean(context, "switch_floating_window", value);
        ToolBoxAnalytics.saveStatus(context, "StatusFloatingWindowSwitch", value ? "on" : "off");
    }

    public static void setShowOnlyOnDesk(Context context, boolean value){
        PrefUtil.putBoolean(context, "floating_window_show_desk_set", value);
        ToolBoxAnalytics.saveStatus(context, "StatusWifiSwitchOnlyShowDesk", value ? "on" : "off");
    }

    /**
     * Unlike most switches, this one defaults to false, so the floating window is not limited to
     * the desktop until it is set.
     */
    public static boolean isShowOnlyOnDesk(Context context){
        return PrefUtil.getBoolean(context, "floating_window_show_desk_set", false);
    }

    public static boolean isResidentNotificationEnabled(Context context) {
        return PrefUtil.getBoolean(context, "switch_resident_notification", true);
    }
    public static void setResidentNotificationEnabled(Context context, boolean value) {
        PrefUtil.putBoolean(context, "switch_resident_notification", value);
        ToolBoxAnalytics.saveStatus(context, "StatusOngoingNotifySwitch", value ? "on" : "off");
    }

    public static boolean isDesktopDialogEnabled(Context context) {
        return PrefUtil.getBoolean(context, "switch_desk_top_dialog", true);
    }
    public static void setDesktopDialogEnabled(Context context, boolean value) {
        PrefUtil.putBoolean(context, "switch_desk_top_dialog", value);
        ToolBoxAnalytics.saveStatus(context, "StatusDesktopDialogSwitch", value ? "on" : "off");
    }

    /**
     * Returns -1 when no version has been stored; the setter reports nothing to analytics.
     */
    public static int getMiniStoreVersion(Context context) {
        return PrefUtil.getInt(context, "mini_store_version", -1);
    }
    public static void setMiniStoreVersion(Context context, int value) {
        PrefUtil.putInt(context, "mini_store_version", value);
    }

    /**
     * "AUTO" is returned when no language has been chosen.
     */
    public static String getAppLanguage(Context context){
        return PrefUtil.getString(context, "app_language", "AUTO");
    }

    public static void setAppLanguage(Context context,String value){
        PrefUtil.putString(context,"app_language",value);
        // The language string is saved as the status unchanged, not mapped to on or off.
        ToolBoxAnalytics.saveStatus(context, "StatusSelectLanguage", value);
    }

    /**
     * Stored only; no analytics status is saved for this switch.
     */
    public static void setAutoShareWifiEnabled(Context context, Boolean value) {
        PrefUtil.putBoolean(context, "auto_share_wifi_switch", value);
    }

    /** getter and setter for feature user agreement **/
    public static boolean isUserAgreementAccepted(Context context) {
        // Returns false until the user accepts, so a fresh install starts unaccepted; the setter
        // saves no status.
        return PrefUtil.getBoolean(context, "access_user_agreement", false);
    }

    public static void setUserAgreementAccepted(Context context, boolean accepted) {
        PrefUtil.putBoolean(context, "access_user_agreement", accepted);
    }
    public static void setDefaultWifiEnabled(Context context, boolean value){
        PrefUtil.putBoolean(context, "default_wifi_switch", value);
        ToolBoxAnalytics.saveStatus(context, "StatusDefaultWifiSwitch", value ? "on" : "off");
    }
}
