/*
 * Runs on the thread started by ConfigFetcher.start. It first applies the saved config, if any, so
 * that settings exist before any network round trip, and then checks whether a fresh fetch is due.
 */
package com.elneren.maxlibrary.remoteconfig;

import com.elneren.maxlibrary.common.ConfigManager;

class ConfigLoadTask implements Runnable {
    final ConfigFetcher fetcher;

    ConfigLoadTask(ConfigFetcher fetcher){
        this.fetcher = fetcher;
    }

    @Override
    public void run() {
        // try load cfg
        AdConfig cfg = fetcher.prefs.loadConfig();
        if (cfg != null) {
            ConfigManager.getInstance().updateConfig(cfg, false);
        }
        fetcher.fetchIfDue();
    }
}
