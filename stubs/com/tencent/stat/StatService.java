// Stands in for Tencent MTA's com.tencent.stat.StatService (MTA 2.x, not served). It writes what the app reports
// (start, pages with their time, KV events, timed events, API monitors) to the log instead of sending it.
package com.tencent.stat;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class StatService {
    private static final String TAG = "MtaStand-in";

    private static String appKey;
    private static final Map<String, Long> openEvents = new HashMap<>();
    private static final Map<String, Long> openPages = new HashMap<>();

    public static synchronized boolean startStatService(Context context, String key, String sdkVersion)
            throws MtaSDkException {
        if (context == null || TextUtils.isEmpty(key)) {
            throw new MtaSDkException("MTA: no context or app key");
        }
        appKey = key;
        record("start " + key + " " + sdkVersion);
        return true;
    }

    public static void onResume(Context context) {
        record("resume " + (context == null ? null : context.getClass().getName()));
    }

    public static void onPause(Context context) {
        record("pause " + (context == null ? null : context.getClass().getName()));
    }

    public static synchronized void trackBeginPage(Context context, String page) {
        openPages.put(page, System.currentTimeMillis());
        record("beginPage " + page);
    }

    public static synchronized void trackEndPage(Context context, String page) {
        Long begin = openPages.remove(page);
        record("endPage " + page + (begin == null ? "" : " " + (System.currentTimeMillis() - begin) + "ms"));
    }

    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
        if (context == null) {
            Log.e(TAG, "no context, event " + eventId + " dropped");
            return;
        }
        record("event " + eventId + " " + (properties == null ? "{}" : properties.toString()));
    }

    public static synchronized void trackCustomBeginKVEvent(Context context, String eventId, Properties properties) {
        openEvents.put(eventId + properties, System.currentTimeMillis());
        record("beginEvent " + eventId + " " + properties);
    }

    public static synchronized void trackCustomEndKVEvent(Context context, String eventId, Properties properties) {
        Long begin = openEvents.remove(eventId + properties);
        record("endEvent " + eventId + " " + properties
                + (begin == null ? "" : " " + (System.currentTimeMillis() - begin) + "ms"));
    }

    public static void reportAppMonitorStat(Context context, StatAppMonitor monitor) {
        record("monitor " + monitor.interfaceName + " result=" + monitor.resultType
                + " code=" + monitor.returnCode + " " + monitor.millisecondsConsume + "ms req="
                + monitor.reqSize + " resp=" + monitor.respSize + " sampling=" + monitor.sampling);
    }

    private static void record(String line) {
        Log.d(TAG, line);
    }
}
