package mobi.zennora.app;

import com.fentalix.swift.common.library.component.AnalyticsListener;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

/**
 * Passes the region-lock library's events (daily open/closed, IMEI, auto-clean) to the app's
 * analytics.
 */
class RegionLockAnalytics implements AnalyticsListener {

    @Override
    public void onEvent(String category, String action, Long value) {
        ToolBoxAnalytics.sendEventWithValue(category, action, value);
    }

    @Override
    public void onAlarmInit() {
    }
}
