/*
 * Runnable queued by sendUiEventWithExtra. It tracks the event with its value as text, for example
 * 7L as "7", then passes event, label, value and extra to AnalyticsReporter.reportUaEvent.
 */
package mobi.zennora.toolboxlibrary.analytics2;

import mobi.zennora.toolboxlibrary.analytics.AnalyticsReporter;
import mobi.zennora.toolboxlibrary.analytics.MtaStatHelper;

final class UiEventExtraTask implements Runnable {

    final String eventId;
    final String label;
    final Long value;
    final String extra;

    UiEventExtraTask(String eventId, String label, Long value, String extra) {
        this.eventId = eventId;
        this.label = label;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public void run() {
        MtaStatHelper.trackEvent(eventId, label, value == null ? null : String.valueOf(value));
        AnalyticsReporter.reportUaEvent(eventId, label, value, extra);
    }
}
