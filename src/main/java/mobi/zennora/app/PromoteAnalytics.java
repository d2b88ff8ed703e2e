package mobi.zennora.app;

import mobi.rendalia.promotelibrary.a.EventSink;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

/**
 * Passes the cross-promotion library's events (Promote*) to the app's analytics.
 */
class PromoteAnalytics implements EventSink {

    @Override
    public void onEventDetail(String event, String label, Long value, String detail) {
        ToolBoxAnalytics.sendEventWithValue(event, label, value);
    }

    @Override
    public void onEvent(String event, String label) {
        ToolBoxAnalytics.sendEventWithValue(event, label, null);
    }
}
