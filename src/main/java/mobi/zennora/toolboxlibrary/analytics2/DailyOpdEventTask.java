/*
 * Runnable that sends a UI event through sendUiEvent at most once per UTC day for each event id.
 * The last sent day of year is kept in its own preferences file, apart from the non-UI daily
 * events.
 */
package mobi.zennora.toolboxlibrary.analytics2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

final class DailyOpdEventTask implements Runnable {

    final Context context;
    final String eventId;
    final String label;

    DailyOpdEventTask(Context context, String eventId, String label) {
        this.context = context;
        this.eventId = eventId;
        this.label = label;
    }

    @Override
    public void run() {
        Context app = context.getApplicationContext();
        SharedPreferences sp = app.getSharedPreferences("my_opd_event_ids_day", 0);
        // The key is per event id, and the default 0 never equals a DAY_OF_YEAR value, which
        // starts at 1, so the first run always sends.
        int lastSendDay = sp.getInt("last_send_day" + eventId, 0);
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.CHINA);
        int day = calendar.get(Calendar.DAY_OF_YEAR);
        if (day != lastSendDay) {
            ToolBoxAnalytics.sendUiEvent(eventId, label, null);
            sp.edit().putInt("last_send_day" + eventId, day).apply();
        }
    }
}
