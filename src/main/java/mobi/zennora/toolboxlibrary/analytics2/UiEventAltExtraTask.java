/*
 * Runnable queued by sendUiEventAltWithExtra. The constructor stores type as eventId and catalog
 * as label. It tracks the event with its value as text, then reports it with the extra string
 * through AnalyticsReporter.reportUiEventWithValue.
 */
package mobi.zennora.toolboxlibrary.analytics2;

import mobi.zennora.toolboxlibrary.analytics.AnalyticsReporter;
import mobi.zennora.toolboxlibrary.analytics.MtaStatHelper;

final class UiEventAltExtraTask implements Runnable {

    final String eventId;
    final String label;
    final Long value;
    final String extra;

    UiEventAltExtraTask(String type, String catalog, Long value, String extra) {
        this.eventId = type;
        this.label = catalog;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public void run() {
        MtaStatHelper.trackEvent(eventId, label, value == null ? null : String.valueOf(value));
        AnalyticsReporter.reportUiEventWithValue(eventId, label, value, extra);
    }
}
