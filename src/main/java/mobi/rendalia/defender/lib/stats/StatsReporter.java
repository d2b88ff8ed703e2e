/*
 * Forwards stats events to a single static listener set by the host. Without a listener every
 * report is dropped. reportDaily sends an event only when the UTC day of year differs from the day
 * stored in preferences for that event name.
 */
package mobi.rendalia.defender.lib.stats;

import android.content.Context;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import mobi.rendalia.defender.lib.util.PrefUtils;

/** 统计事件上报 */
public class StatsReporter {
    /** 实际上报数据的监听器 */
    private static StatsListener listener;

    /** 设置上报监听器 */
    public static void setListener(StatsListener listener) {
        // Setting a new listener replaces the old one for the whole process, and setting null
        // turns reporting off.
        StatsReporter.listener = listener;
    }

    public static void report(String eventName, String value1, Long value2) {
        if (listener != null) {
            listener.report(eventName, value1, value2);
        }
    }

    /**
     * For example, with 45 stored and today 45 nothing is sent, while on day 46 the event is sent
     * and 46 is stored. The day is written only after report returns, so if report throws, the day
     * is not recorded.
     */
    public static void reportDaily(Context context, String eventName, String value1, Long value2) {
        if (listener != null) {
            String keyLastDay = "last_send_day" + eventName;
            int lastSendDay = PrefUtils.getInt(context, keyLastDay);
            int nowDay = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.CHINA).get(Calendar.DAY_OF_YEAR);
            if (nowDay != lastSendDay) {
                report(eventName, value1, value2);
                PrefUtils.putInt(context, keyLastDay, nowDay);
            }
        }
    }
}
