/*
 * Static entry point for analytics. init keeps the application context, starts the trackers and
 * seeds the default statuses. Each send method logs and hands a Runnable to TaskExecutor, and that
 * Runnable does the reporting. Status values live in the my_status_report preferences, written by
 * the save tasks and read back by sendStatusReports. Once-a-day limits store the last UTC day of
 * year per key in separate preference files and compare only that number. init must run before
 * sendEventWithValue for the daily report to happen.
 */
package mobi.zennora.toolboxlibrary.analytics2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import mobi.zennora.toolboxlibrary.analytics.AnalyticsReporter;
import mobi.zennora.toolboxlibrary.analytics.GoogleAnalyticsTracker;
import mobi.zennora.toolboxlibrary.analytics.MtaStatHelper;
import org.dragonboy.TaskExecutor;
import org.dragonboy.alog.ALog;

public final class ToolBoxAnalytics {

    /**
     * Set by init and read by DailyEventTask; while it is null, sendDailyEventOnce returns without
     * reporting.
     */
    static Context appContext;

    public static void init(Context context, String gtmKey, String mtaKey) {
        // The stored context is the application's, not the caller's Activity or Service.
        Context appContext = context.getApplicationContext();
        ToolBoxAnalytics.appContext = appContext;
        GoogleAnalyticsTracker.initTracker(gtmKey);
        MtaStatHelper.start(appContext, mtaKey);
        AnalyticsReporter.init(appContext);

        // Seeding runs after the trackers start because a first seed sends the status report
        // through them.
        saveStatusReport(context, StatusDefaults.defaultStatusMap());
    }

    public static void sendUiEvent(String eventId, String label, Long value) {
        ALog.d("ToolBoxAnalytics", 4, "sendUIEvent eventId " + eventId + " label " + label + " value " + value);
        TaskExecutor.runInBackground(new UiEventTask(eventId, label, value));
    }

    public static void sendUiEventWithExtra(String eventId, String label, Long value, String extra) {
        ALog.d("ToolBoxAnalytics", 4, "sendUIEvent eventId " + eventId + " label " + label + " value " + value);
        TaskExecutor.runInBackground(new UiEventExtraTask(eventId, label, value, extra));
    }

    public static void sendUiEventAlt(String type, String catalog, Long value) {
        ALog.d("ToolBoxAnalytics", 4, "sendUIEvent eventId " + type + " label " + catalog + " value " + value);
        TaskExecutor.runInBackground(new UiEventAltTask(type, catalog, value));
    }

    public static void sendUiEventAltWithExtra(String type, String catalog, Long value, String extra) {
        ALog.d("ToolBoxAnalytics", 4, "sendUIEvent eventId " + type + " label " + catalog + " value " + value + " extra " + extra);
        TaskExecutor.runInBackground(new UiEventAltExtraTask(type, catalog, value, extra));
    }

    public static void sendEvent(String category, String action) {
        // Passes 0 rather than null, so the tracked value string is "0".
        sendEventWithValue(category, action, 0L);
    }

    public static void sendEventWithValue(String category, String action, Long value) {
        ALog.d("ToolBoxAnalytics", 4, "sendEvent eventId " + category + " label " + action + " value " + value);
        TaskExecutor.runInBackground(new DailyEventTask(category, action, value));
    }


    public static void initReport(Context context) {
        MtaStatHelper.onResume(context);
    }

    public static void stopReport(Context context) {
        MtaStatHelper.onPause(context);
    }

    public static void setUserId(String screenName) {
        MtaStatHelper.beginPage(screenName);
    }

    public static void clearUserId(String screenName) {
        MtaStatHelper.endPage(screenName);
    }


    /**
     * Unlike sendEventWithValue, this daily check goes through sendUiEvent and keeps its days in a
     * different preferences file.
     */
    public static void sendDailyOpdEvent(Context context, String eventId, String label) {
        TaskExecutor.runOnWorkThread(new DailyOpdEventTask(context, eventId, label));
    }

    // Reports the event at most once per UTC day of the year.
    static void sendDailyEventOnce(Context context, String eventId, String label, Long value) {
        // appContext is null before init, so events sent that early skip the daily report.
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        SharedPreferences sp = app.getSharedPreferences("my_opd_event_ids_day_not_ui", 0);
        // The key holds the event id alone, so a second label or value for the same event on the
        // same day is not reported.
        int lastSendDay = sp.getInt("last_send_day" + eventId, 0);
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.CHINA);
        int day = calendar.get(Calendar.DAY_OF_YEAR);
        if (day != lastSendDay) {
            AnalyticsReporter.reportEvent("notui", eventId, label, value, null);
            sp.edit().putInt("last_send_day" + eventId, day).apply();
        }
    }

    private static void saveStatusReport(Context context, Map<String, String> statusMap) {
        TaskExecutor.runOnWorkThread(new StatusReportSaveTask(context, statusMap));
    }

    /**
     * Queues a StatusSaveTask, which writes the value and then calls sendStatusReportOnce.
     */
    public static void saveStatus(Context context, String key, String value) {
        TaskExecutor.runOnWorkThread(new StatusSaveTask(context, key, value));
    }


    /**
     * Synchronized on the class, so two save tasks cannot both read an old day and both send. The
     * day is stored only when sendStatusReports found statuses; with empty preferences, the next
     * save tries again.
     */
    static synchronized void sendStatusReportOnce(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("my_status_report_time", 0);
        int lastSendDay = sp.getInt("last_send_day", 0);
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.CHINA);
        int day = calendar.get(Calendar.DAY_OF_YEAR);
        if (day != lastSendDay && sendStatusReports(context)) {
            sp.edit().putInt("last_send_day", day).apply();
        }
    }
    
    /**
     * Returns true as soon as a StatusReportTask is queued for non-empty preferences, not when
     * reporting finishes. For example, three stored statuses give one task covering all three keys
     * and true, while none gives false.
     */
    static boolean sendStatusReports(Context context) {
        Context app = context.getApplicationContext();
        SharedPreferences statusReport = app.getSharedPreferences("my_status_report", Context.MODE_PRIVATE);
        Map<String, ?> statusMap = statusReport.getAll();
        boolean analyticsSent = false;
        if (statusMap != null && statusMap.size() > 0) {
            Set<String> keySet = statusMap.keySet();
            TaskExecutor.runInBackground(new StatusReportTask(keySet, statusMap));
            analyticsSent = true;
        }
        return analyticsSent;
    }
}
