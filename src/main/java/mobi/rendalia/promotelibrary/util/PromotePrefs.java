/*
 * Tracks per-promotion display history in one private shared-preferences file: the last show time
 * and a count of shows for the current calendar day, both keyed with the promote id as suffix.
 * recordShowTime goes through getTodayTimes, so the count restarts at 1 on a new day.
 */
package mobi.rendalia.promotelibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Date;

public class PromotePrefs {
    private final Context context;
    private final String promoteId;
    private final SharedPreferences prefs;
    private final String prefsName = "PromotePref";

    public PromotePrefs(Context context, String promoteId) {
        this.context = context;
        this.promoteId = promoteId;
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public int getTodayTimes() {
        long lastTime = prefs.getLong("LastTime" + promoteId, 0);
        Calendar lastCal = Calendar.getInstance();
        lastCal.setTime(new Date(lastTime));
        Calendar currentCal = Calendar.getInstance();
        int todayTimes = 0;
        // Compares year and day-of-year in the default time zone; a never-recorded time of 0 falls
        // on the epoch day, so the first call resets. Example: last show on day 45, now day 46, so
        // the stored count is zeroed and 0 returned.
        if (lastCal.get(Calendar.YEAR) != currentCal.get(Calendar.YEAR)
                || lastCal.get(Calendar.DAY_OF_YEAR) != currentCal.get(Calendar.DAY_OF_YEAR)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("TodayTimes" + promoteId, 0);
            editor.commit();
        } else {
            todayTimes = prefs.getInt("TodayTimes" + promoteId, 0);
        }

        return todayTimes;
    }

    public long getLastTime() {
        return prefs.getLong("LastTime" + promoteId, 0);
    }

    public void recordShowTime(long time) {
        // The show time stored is the caller's value, while the day check above uses the current
        // clock.
        int todayTimes = getTodayTimes();
        todayTimes += 1;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("LastTime" + promoteId, time);
        editor.putInt("TodayTimes" + promoteId, todayTimes);
        editor.commit();
    }
}
