package com.elneren.maxlibrary.background;

import android.annotation.TargetApi;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.elneren.maxlibrary.common.ConfigManager;
import com.elneren.maxlibrary.common.ConfigPrefs;
import com.elneren.maxlibrary.core.AppChangeListener;

import java.util.Arrays;
import java.util.List;

/**
 * Watches which app comes to the foreground (usage stats, API 21+) and tells the AppChangeListener
 * when one of the monitored packages is started.
 */
public class AppStartService extends Service {
    private static final long CHECK_PERIOD = 2000L;
    private static volatile boolean running;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String foregroundPackage;
    private long lastQueryTime;

    private final Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            checkForeground();
            handler.postDelayed(this, CHECK_PERIOD);
        }
    };

    public static boolean isRunning() {
        return running;
    }

    public static void start(Context context) {
        context.startService(new Intent(context, AppStartService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        lastQueryTime = System.currentTimeMillis() - CHECK_PERIOD;
        handler.post(checkTask);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(checkTask);
        running = false;
        super.onDestroy();
    }

    final void checkForeground() {
        ConfigPrefs prefs = new ConfigPrefs(this);
        if (!prefs.isMonitorEnabled()) {
            return;
        }
        String current = queryForegroundPackage();
        if (current == null || current.equals(foregroundPackage)) {
            return;
        }
        String last = foregroundPackage;
        foregroundPackage = current;
        if (isMonitored(prefs.getMonitorPackages(), current)) {
            ConfigManager.getInstance().trackEvent("app_start_" + current);
            AppChangeListener listener = ConfigManager.getInstance().getAppChangeListener();
            if (listener != null) {
                listener.onAppChanged(last, current);
            }
        }
    }

    /**
     * An empty list monitors every package; otherwise a comma-separated list of package names.
     */
    static boolean isMonitored(String monitorPackages, String packageName) {
        if (TextUtils.isEmpty(monitorPackages)) {
            return true;
        }
        List<String> packages = Arrays.asList(monitorPackages.split(","));
        return packages.contains(packageName);
    }

    /**
     * The package of the last move-to-foreground event since the previous query, or null.
     */
    @TargetApi(21)
    private String queryForegroundPackage() {
        if (Build.VERSION.SDK_INT < 21) {
            return null;
        }
        UsageStatsManager usm = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        UsageEvents events = usm.queryEvents(lastQueryTime, now);
        lastQueryTime = now;
        String result = null;
        UsageEvents.Event event = new UsageEvents.Event();
        while (events != null && events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                result = event.getPackageName();
            }
        }
        return result;
    }
}
