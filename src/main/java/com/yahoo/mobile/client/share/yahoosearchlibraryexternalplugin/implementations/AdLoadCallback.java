/*
 * Implements the IInstrument callbacks as no-ops. Every logging and activity lifecycle method has
 * an empty body, so any event passed in is discarded, and the application space id is reported as
 * null.
 */
package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

import android.app.Activity;
import android.content.Context;

import com.yahoo.mobile.client.share.search.interfaces.IInstrument;

import java.util.Map;

final class AdLoadCallback implements IInstrument {
    @Override
    public final void logEvent(
            String eventName, long logEventFlags, boolean endSession, Map<String, Object> attributes) {

    }

    @Override
    public final void logDurationEvent(
            String eventName, long logEventFlags, Map<String, String> attributes) {

    }

    @Override
    public final String getApplicationSpaceId() {
        // Callers get null instead of an id, so they must cope with a missing space id.
        return null;
    }

    @Override
    public final void activityOnResume(Context ctx) {

    }

    @Override
    public final void activityOnPause(Context ctx) {

    }

    @Override
    public final void activityOnStart(Activity ctx) {

    }

    @Override
    public final void activityOnStop(Activity ctx) {

    }
}
