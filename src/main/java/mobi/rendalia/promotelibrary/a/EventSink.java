/*
 * Receives tracked events: onEventDetail takes a label, a numeric value and a detail, while
 * onEvent takes only a label.
 */
package mobi.rendalia.promotelibrary.a;

public interface EventSink {
    void onEventDetail(String event, String label, Long value, String detail);

    void onEvent(String event, String label);
}
