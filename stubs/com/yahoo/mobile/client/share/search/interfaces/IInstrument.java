// Stands in for the Yahoo Search SDK interface com.yahoo.mobile.client.share.search.interfaces.IInstrument (not served): analytics hooks.
package com.yahoo.mobile.client.share.search.interfaces;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public interface IInstrument {
    void logEvent(String eventName, long logEventFlags, boolean endSession, Map<String, Object> attributes);

    void logDurationEvent(String eventName, long logEventFlags, Map<String, String> attributes);

    String getApplicationSpaceId();

    void activityOnResume(Context ctx);

    void activityOnPause(Context ctx);

    void activityOnStart(Activity ctx);

    void activityOnStop(Activity ctx);
}
