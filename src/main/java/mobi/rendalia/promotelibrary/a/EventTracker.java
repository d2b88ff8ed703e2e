/*
 * Forwards events to one static EventSink, and every log call is silently dropped until
 * setDelegate supplies a non-null sink. logEvent passes 0 to logEventAt, which passes a null
 * detail to logEventDetail, so all three reach onEventDetail, while logEventOnly calls onEvent.
 */
package mobi.rendalia.promotelibrary.a;

public class EventTracker {
    private static EventSink delegate = null;

    public static void setDelegate(EventSink inDelegate) {
        delegate = inDelegate;
    }

    public static void logEvent(String event, String jsonEvent) {
        // The 0L fills the sink's value argument, which this class names timestamp.
        logEventAt(event, jsonEvent, 0L);
    }

    public static void logEventAt(String event, String jsonEvent, Long timestamp) {
        logEventDetail(event, jsonEvent, timestamp, null);
    }

    public static void logEventDetail(String event, String jsonEvent, Long timestamp, String jsonDetail) {
        if (delegate != null) {
            delegate.onEventDetail(event, jsonEvent, timestamp, jsonDetail);
        }
    }

    public static void logEventOnly(String event, String jsonEvent) {
        if (delegate != null) {
            delegate.onEvent(event, jsonEvent);
        }
    }
}
