/*
 * Runnable queued by ToolBoxAnalytics.sendEventWithValue that tracks the event on every run, then
 * leaves the once-per-UTC-day report to sendDailyEventOnce.
 */
package mobi.zennora.toolboxlibrary.analytics2;

import mobi.zennora.toolboxlibrary.analytics.MtaStatHelper;

final class DailyEventTask implements Runnable {

    final String eventId;
    final String label;
    final Long value;

    DailyEventTask(String eventId, String label, Long value) {
        this.eventId = eventId;
        this.label = label;
        this.value = value;
    }

    @Override
    public void run() {
        // A null value stays null instead of becoming the text "null"; 5L becomes "5".
        MtaStatHelper.trackEvent(eventId, label, value == null ? null : String.valueOf(value));
        ToolBoxAnalytics.sendDailyEventOnce(ToolBoxAnalytics.appContext, eventId, label, value);
    }
}
