package com.elneren.maxlibrary.common;

import com.elneren.maxlibrary.core.AppChangeListener;
import com.elneren.maxlibrary.core.UsageEventListener;
import com.elneren.maxlibrary.remoteconfig.AdConfig;

import org.json.JSONObject;

import mobi.zennora.adlibrary.SlotInfo;

/**
 * Process-wide holder of the current config and of the host app's listeners and ad slot.
 */
public class ConfigManager {
    private static ConfigManager instance;

    private UsageEventListener usageEventListener;
    private AppChangeListener appChangeListener;
    private SlotInfo slotInfo;
    private AdConfig config;
    private boolean remoteConfig;

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public void setUsageEventListener(UsageEventListener listener) {
        usageEventListener = listener;
    }

    public void setAppChangeListener(AppChangeListener listener) {
        appChangeListener = listener;
    }

    public AppChangeListener getAppChangeListener() {
        return appChangeListener;
    }

    public void setSlotInfo(SlotInfo slotInfo) {
        this.slotInfo = slotInfo;
    }

    public SlotInfo getSlotInfo() {
        return slotInfo;
    }

    /**
     * The server answers with the config object itself.
     */
    public JSONObject resolveConfig(JSONObject response) {
        return response;
    }

    /**
     * fromRemote is false for the copy loaded from prefs at start, true for a fresh fetch.
     */
    public synchronized void updateConfig(AdConfig cfg, boolean fromRemote) {
        AppLog.log("updateConfig(" + fromRemote + "): " + cfg);
        config = cfg;
        remoteConfig = fromRemote;
    }

    public synchronized AdConfig getConfig() {
        return config;
    }

    public synchronized boolean isRemoteConfig() {
        return remoteConfig;
    }

    public void trackConfigRequest(String url) {
        AppLog.log("config request: " + url);
        trackEvent("config_request");
    }

    public void trackEvent(String event) {
        if (usageEventListener != null) {
            usageEventListener.onEvent(event);
        }
    }

    public void reportError(Exception e) {
        if (usageEventListener != null) {
            usageEventListener.onError(e);
        }
    }
}
