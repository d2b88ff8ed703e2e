/*
 * Callback through which host code receives analytics events and alarm-init notices from
 * AnalyticsManager.
 */
package com.fentalix.swift.common.library.component;

public interface AnalyticsListener {
    void onEvent(String category, String action, Long value);

    void onAlarmInit();
}
