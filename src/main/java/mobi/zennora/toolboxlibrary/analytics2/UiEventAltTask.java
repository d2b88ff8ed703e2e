/*
 * Runnable queued by sendUiEventAlt. It tracks the event, keeping a null value null instead of
 * turning it into text, then reports it through AnalyticsReporter.reportUiEventNoSampling.
 */
package mobi.zennora.toolboxlibrary.analytics2;

import mobi.zennora.toolboxlibrary.analytics.AnalyticsReporter;
import mobi.zennora.toolboxlibrary.analytics.MtaStatHelper;

final class UiEventAltTask implements Runnable {

    final String eventId;
    final String label;
    final Long value;

    UiEventAltTask(String type, String catalog, Long value) {
        this.eventId = type;
        this.label = catalog;
        this.value = value;
    }

    @Override
    public void run() {
        MtaStatHelper.trackEvent(eventId, label, value == null ? null : String.valueOf(value));
        AnalyticsReporter.reportUiEventNoSampling(eventId, label, value);
    }
}
