/*
 * Runnable queued by sendUiEvent, and through it by DailyOpdEventTask. It tracks the event with
 * its value as text, or null, then reports it with AnalyticsReporter.reportUiEvent.
 */
package mobi.zennora.toolboxlibrary.analytics2;

import mobi.zennora.toolboxlibrary.analytics.AnalyticsReporter;
import mobi.zennora.toolboxlibrary.analytics.MtaStatHelper;

final class UiEventTask implements Runnable {

    final String eventId;
    final String label;
    final Long value;

    UiEventTask(String eventId, String label, Long value) {
        this.eventId = eventId;
        this.label = label;
        this.value = value;
    }

    @Override
    public void run() {
        MtaStatHelper.trackEvent(eventId, label, value == null ? null : String.valueOf(value));
        AnalyticsReporter.reportUiEvent(eventId, label, value);
    }
}
