package com.elneren.maxlibrary.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.elneren.maxlibrary.remoteconfig.AdConfig;

import org.json.JSONObject;

/**
 * The library's settings and the last fetched config, in the private file "maxlibrary_config".
 */
public class ConfigPrefs {
    private static final String FILE = "maxlibrary_config";

    private final SharedPreferences prefs;

    public ConfigPrefs(Context context) {
        prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public void setActive(boolean active) {
        prefs.edit().putBoolean("active", active).apply();
    }

    /**
     * On when the host app started monitoring or the remote config forced it open.
     */
    public boolean isMonitorEnabled() {
        return prefs.getBoolean("active", false) || isForceOpened();
    }

    public void setMonitorPackages(String packages) {
        prefs.edit().putString("monitor_packages", packages).apply();
    }

    public String getMonitorPackages() {
        return prefs.getString("monitor_packages", "");
    }

    public String getConfigUrl() {
        return prefs.getString("config_url", "");
    }

    public void setConfigUrl(String url) {
        prefs.edit().putString("config_url", url).apply();
    }

    /**
     * Reading config.json from external storage instead of the URL, for testing configs.
     */
    public boolean isLocalConfigEnabled() {
        return prefs.getBoolean("local_config", false);
    }

    public long getLastUpdateTime() {
        return prefs.getLong("last_update_time", 0);
    }

    public void setLastUpdateTime(long time) {
        prefs.edit().putLong("last_update_time", time).apply();
    }

    /**
     * The interval in seconds from the saved config; 0 (fetch on every check) until one is saved.
     */
    public int getUpdateInterval() {
        AdConfig cfg = loadConfig();
        return cfg != null ? cfg.interval : 0;
    }

    public int getForceOnLevel() {
        return prefs.getInt("force_on_level", 0);
    }

    public boolean isForceOpened() {
        return prefs.getBoolean("force_opened", false);
    }

    public void setForceOpened(boolean opened) {
        prefs.edit().putBoolean("force_opened", opened).apply();
    }

    public void saveConfig(JSONObject config) {
        prefs.edit().putString("config", config.toString()).apply();
    }

    /**
     * Null when nothing was saved or the saved text no longer parses.
     */
    public AdConfig loadConfig() {
        String saved = prefs.getString("config", null);
        if (saved == null) {
            return null;
        }
        try {
            return AdConfig.fromJson(new JSONObject(saved));
        } catch (Exception e) {
            return null;
        }
    }
}
