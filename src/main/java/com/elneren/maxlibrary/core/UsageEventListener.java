package com.elneren.maxlibrary.core;

/**
 * Receives the library's events (config requests, switches, errors) for the host app's analytics.
 */
public interface UsageEventListener {
    void onEvent(String event);

    void onError(Exception e);
}
