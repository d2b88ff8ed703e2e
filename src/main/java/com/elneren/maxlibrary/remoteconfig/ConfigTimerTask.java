/*
 * Timer task that, on each tick and on the Timer's own thread, logs and asks the fetcher to fetch
 * if the update interval has passed.
 */
package com.elneren.maxlibrary.remoteconfig;

import java.util.TimerTask;

import com.elneren.maxlibrary.common.AppLog;

class ConfigTimerTask extends TimerTask {
    final ConfigFetcher fetcher;

    ConfigTimerTask(ConfigFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void run() {
        AppLog.log("check config.");
        fetcher.fetchIfDue();
    }
}
