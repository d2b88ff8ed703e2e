/*
 * Stores standby counters in preferences: an ad-interval try counter and a per-day show count. The
 * daily count is keyed by UTC day of year. incrementShowedToday also deletes the keys for all
 * other days, so only today's count remains.
 */
package mobi.rendalia.defender.lib.standby;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import mobi.rendalia.defender.lib.DefenderSettings;
import mobi.rendalia.defender.lib.util.PrefUtils;

/** 存待机特有的配置 */
public final class StandbyPrefs {
	private static String lastTryShowIndexKey = "last_ad_page_try_show_index";

	/**
	 * Each call advances the counter before comparing it with the interval. For example, with an
	 * interval of 3 and a stored 1, the call writes 2 and returns false, and the next call writes
	 * 3 and returns true. It keeps returning true until something lowers the counter through
	 * setLastTryShowIndex. An interval of 0 or less returns true on the first call.
	 */
	public static boolean reachedAdInterval(Context context) {
		int interval = DefenderSettings.getAdShowInterval(context);
		int lastShowIndex = getLastTryShowIndex(context) + 1;
		setLastTryShowIndex(context, lastShowIndex);
		if (lastShowIndex >= interval) {
			return true;
		}

		return false;
	}

	public static int getLastTryShowIndex(Context context) {
		return PrefUtils.getInt(context, lastTryShowIndexKey, 0);
	}

	public static void setLastTryShowIndex(Context context, int index) {
		PrefUtils.putInt(context, lastTryShowIndexKey, index);
	}

    /**
     * 今天展示了多少次
     */
    private static String showedIndexTodayKey = "defender_showed_index_today";

    public static int getShowedCountToday(Context context){
        int dayOfYear = getTodayDayOfYear();
        // A new day reads a key that has not been written yet, so the count starts at 0.
        return PrefUtils.getInt(context, showedIndexTodayKey + dayOfYear, 0);
    }

    public static void incrementShowedToday(Context context){
        int dayOfYear = getTodayDayOfYear();
        int showed = PrefUtils.getInt(context, showedIndexTodayKey + dayOfYear, 0);
        // For example, on day 45 this writes "defender_showed_index_today45" and removes the keys
        // for every other day of the year from the "pref_utils" file.
        PrefUtils.putInt(context, showedIndexTodayKey + dayOfYear, showed + 1);
        try {
            SharedPreferences pref = context.getSharedPreferences("pref_utils", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            // Running to 366 covers leap years, and today's key is the one skipped.
            for (int day = 1; day <= 366; day++) {
                if (day != dayOfYear) {
                    editor.remove(showedIndexTodayKey + day);
                }
            }
            // The pruning is best-effort: any exception is swallowed after today's count has
            // already been written.
            editor.apply();
        }catch (Exception ignored){}
    }

    public static int getTodayDayOfYear() {
        // The day rolls over at UTC midnight, not at the device's local midnight.
        return Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.CHINA).get(Calendar.DAY_OF_YEAR);
    }

}
