/*
 * Wraps the private SharedPreferences file named "upgrade" with a typed getter and setter per key
 * for the upgrade flow's persistent state. That state covers the last notified version, the home
 * dialog schedule, level 3 and 4 notify counters and times, the download id, the silent check time
 * and the config version code. Every setter writes with commit(), which blocks until the value is
 * written. Defaults differ by key: the home dialog and level 3 indexes start at -1, so the first
 * increment yields 0, while the level 4 index starts at 0.
 */
package mobi.zennora.abc.upgrade;

import android.content.Context;
import android.content.SharedPreferences;

class UpgradePrefs {
    /**
     * Every accessor uses this one file name, so clearAll below resets all the keys at once.
     */
    private static String prefName = "upgrade";

    //最近一次的升级通知的对话框版本号
    public static int getLastNotifyVersionCode(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // Each getter and setter pair must use the same key literal, and changing it would orphan
        // values already stored. The default 0 makes any positive server version compare as newer
        // than the last notified one.
        return sp.getInt("key_last_notify_vetsion_code", 0);
    }

    public static void setLastNotifyVersionCode(Context ctx, int notifyVersionCode) {
        SharedPreferences sp = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("key_last_notify_vetsion_code", notifyVersionCode);
        // commit() is synchronous, so the value is on disk before this method returns.
        editor.commit();
    }

    // 下次主界面升级提示对话框显示的时间
    public static long getNextHomeDialogShowTime(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // Default 0 lies in the past, so the home dialog is allowed until a show time has been
        // scheduled.
        return sp.getLong("nextHomeDialogShowTime", 0L);
    }

    public static void setNextHomeDialogShowTime(Context ctx, long time) {
        SharedPreferences sp = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("nextHomeDialogShowTime", time);
        editor.commit();
    }

    // 记录上次的主界面升级提示对话框显示的索引
    public static int getLastHomeDialogShowIndex(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // Default -1 makes scheduleHomeDialog's first increment produce index 0, the first
        // configured interval.
        return sp.getInt("lastHomeDialogShowIndex", -1);
    }

    public static void setLastHomeDialogShowIndex(Context ctx, int index) {
        SharedPreferences sp = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("lastHomeDialogShowIndex", index);
        editor.commit();
    }

    // L3级别提示次数
    public static int getLastL3NotifyIndex(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // Starts at -1, like the home dialog index, so an increment lands on 0.
        return sp.getInt("lastl3NotifyIndex", -1);
    }

    public static void setLastL3NotifyIndex(Context ctx, int index) {
        SharedPreferences sp = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("lastl3NotifyIndex", index);
        editor.commit();
    }

    // L3级别提示最后时间
    public static long getLastL3NotifyTime(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // Default 0 means no level 3 notification has been recorded yet.
        return sp.getLong("lastl3NotifyTime", 0L);
    }

    public static void setLastL3NotifyTime(Context ctx, long time) {
        SharedPreferences sp = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("lastl3NotifyTime", time);
        editor.commit();
    }

    // L4级别提示次数
    public static int getLastL4NotifyIndex(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // Unlike the other index keys, this one defaults to 0, not -1.
        return sp.getInt("lastl4NotifyIndex", 0);
    }

    public static void setLastL4NotifyIndex(Context ctx, int index) {
        SharedPreferences sp = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("lastl4NotifyIndex", index);
        editor.commit();
    }

    // L4级别提示最后时间
    public static long getLastL4NotifyTime(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // Default 0 means no level 4 notification has been recorded yet.
        return sp.getLong("lastl4NotifyTime", 0L);
    }

    public static void setLastL4NotifyTime(Context ctx, long time) {
        SharedPreferences sp = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("lastl4NotifyTime", time);
        editor.commit();
    }

    public static void setApkDownloadId(Context ctx, long downloadId) {
        SharedPreferences sp = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("ApkDownloadId", downloadId);
        editor.commit();
    }

    public static long getApkDownloadId(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // -1 means no download id has been stored.
        return sp.getLong("ApkDownloadId", -1L);
    }

    public static long getLastSilentCheckVersionTime(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // UpgradeStartTask writes this key just before each silent check starts; default 0 means
        // none has run.
        return sp.getLong("lastSlientCheckVersionTime", 0L);
    }

    public static void setLastSilentCheckVersionTime(Context ctx, long time) {
        SharedPreferences sp = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("lastSlientCheckVersionTime", time);
        editor.commit();
    }

    public static int getLastConfigVersionCode(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // Default 0 until a config version has been stored.
        return sp.getInt("lastConfigVersionCode", 0);
    }

    public static void setLastConfigVersionCode(Context ctx, int versionCode) {
        SharedPreferences sp = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("lastConfigVersionCode", versionCode);
        editor.commit();
    }

    /**
     * Removes every key in the file, so each getter above falls back to its default.
     */
    public static void clearAll(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

}
