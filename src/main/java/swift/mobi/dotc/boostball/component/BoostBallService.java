/*
 * Background service that decides, after the screen is unlocked, whether to show a memory-boost
 * window, and reports each decision as an analytics event. onCreate schedules a repeating alarm
 * that restarts this service, registers ScreenStateReceiver, and starts ad preloading. Each
 * onStartCommand loads the clean data, reports the auto-clean setting and fetches the remote
 * config at most once per UTC day; ConfigFetchListener passes the result to applyConfig, which
 * stores it in SharedPrefs. ScreenStateReceiver and AutoCleanTask call runAutoCleanIfUnlocked
 * through the shared screenStatus, handler and checkTask. shouldShowBoostWindow then runs an
 * ordered chain of checks on those stored settings.
 */
package swift.mobi.dotc.boostball.component;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import com.fentalix.swift.common.library.CommonLibrary;
import com.fentalix.swift.common.library.component.AnalyticsManager;

import mobi.zennora.adlibrary.AdPreloadListener;
import mobi.zennora.adlibrary.AdManager2;
import mobi.zennora.adlibrary.SlotInfoBuilder;

import swift.mobi.dotc.boostball.BoostBallManager;
import swift.mobi.dotc.boostball.a.BoostConfig;
import swift.mobi.dotc.boostball.a.ConfigLoader;
import swift.mobi.dotc.boostball.a.FetchConfigTask;
import swift.mobi.dotc.boostball.b.BoostWindowManager;
import swift.mobi.dotc.boostball.c.AppContextHolder;
import swift.mobi.dotc.boostball.c.DeviceInfo;
import swift.mobi.dotc.boostball.c.Logger;
import swift.mobi.dotc.boostball.c.SharedPrefs;

public class BoostBallService extends Service implements AdPreloadListener {
    /**
     * Application context, set first in onCreate. The receiver, the config listener and every
     * prefs call reach the app through this field.
     */
    Context context;
    /**
     * Created with no arguments while the service is being constructed, so the handler is bound to
     * that thread's looper, and delayed checks run on that thread.
     */
    Handler handler = new Handler();
    /**
     * A single shared instance, so removeCheckCallbacks can cancel a delayed check that was posted
     * earlier before a new one is posted.
     */
    Runnable checkTask = new AutoCleanTask(this);
    // 0: screen locked, auto clean may run on unlock; 1: system lock screen killed; 2: battery booster showing
    int screenStatus;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver screenReceiver = new ScreenStateReceiver(this);

    /**
     * The memory percent and megabytes read by the last runAutoClean, passed on to the window.
     */
    private int memoryPercent;
    private int memoryMb;
    /**
     * Always set to 3 here; reportCleanClose reads 3 as the auto-clean window.
     */
    private int windowType;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service; it only runs as a started
        // service.
        return null;
    }

    @Override
    public void onCreate() {
        // Set before anything else because receivers and later calls reach the app through
        // context.
        context = AppContextHolder.getAppContext(this);

        this.scheduleAlarm();
        registerScreenReceiver();
        // Without an ad config no ads are initialized or preloaded, and shouldShowBoostWindow
        // later refuses to show the window.
        if (BoostBallManager.getAdConfig() != null) {
            AdManager2.initInternal(context, BoostBallManager.getAdConfig().adCallback);
            if (BoostBallManager.getAdConfig().primaryAd != null) {
                // Both slots are preloaded, but only primaryAd's readiness is checked before the
                // window is shown.
                AdManager2.preloadAd(new SlotInfoBuilder(BoostBallManager.getAdConfig().primaryAd).build());
            }
            if (BoostBallManager.getAdConfig().secondaryAd != null) {
                AdManager2.preloadAd(new SlotInfoBuilder(BoostBallManager.getAdConfig().secondaryAd).build());
            }
        } else {
            Logger.logError("onCreate must set adinfo before initialize");
        }
    }

    private void scheduleAlarm() {
        AlarmManager am = (AlarmManager)getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(this, BoostBallService.class);
        // Request code 0 with FLAG_UPDATE_CURRENT yields an equal PendingIntent on every onCreate,
        // so setRepeating replaces the earlier alarm instead of adding another.
        PendingIntent pIntent = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // 5 * 60 * 1000 = 300000 ms, or five minutes. The first firing is five minutes from now
        // and then every five minutes after that. RTC_WAKEUP wakes the device, and each firing
        // delivers onStartCommand.
        long increasedBootDuration = 5 * 60 * 1000;
        if (BoostBallManager.isTestMode()) {
        }
        am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + increasedBootDuration, increasedBootDuration, pIntent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.logDebug("BoostBall Service onStartCommand");
        ConfigLoader.loadCleanData(this);
        reportAutoCleanState();
        fetchDailyConfig();
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }


    private void registerScreenReceiver() {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_USER_PRESENT);
            // This literal is the value of Intent.ACTION_SCREEN_OFF, which is the constant the
            // receiver compares against.
            filter.addAction("android.intent.action.SCREEN_OFF");
            // The three custom actions carry the battery-booster and lock-screen states that
            // ScreenStateReceiver maps onto screenStatus.
            filter.addAction("dismiss_batterybooster_action");
            filter.addAction("show_batterybooster_action");
            filter.addAction("kill_systemlockscreen_action");
            registerReceiver(screenReceiver, filter);
        } catch (Exception e) {
            // If registration fails, the service keeps running but never reacts to screen events.
            Logger.logError(e);
        }
    }

    private void fetchDailyConfig() {
        Logger.logDebug("getDailyConfig");
        // Stores the Calendar.DAY_OF_YEAR value of the last successful fetch. The default 0 never
        // equals a real day, which runs from 1 to 366, so the first call always fetches. For
        // example, a stored 45 with today 46 fetches, and a stored 46 with today 46 skips.
        int day = SharedPrefs.getInt(context, "last_get_config_success_day", 0);
        // UTC puts the day boundary at UTC midnight whatever the device's time zone is.
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.CHINA);
        int today = instance.get(Calendar.DAY_OF_YEAR);
        if (BoostBallManager.isTestMode() || today != day) {
            if (DeviceInfo.isNetworkAvailable(context)) {
                String url = SharedPrefs.getString(context, "config_url", "");
                if (!TextUtils.isEmpty(url)) {
                    // The listener is given today's value but writes it only on success, so a
                    // failed or skipped fetch is tried again on the next onStartCommand.
                    // SERIAL_EXECUTOR runs queued fetches one at a time.
                    new FetchConfigTask(context, url, new ConfigFetchListener(this, today)).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
                }
            }
        }
    }

    /**
     * Copies the remote config into the preference keys that the checks below read:
     * daily_show_popup_time is used by reachedDailyLimit, auto_clean_threshold by
     * reportAutoCleanState, minimum_boost_interval by shouldShowBoostWindow, and priority_set by
     * isPriorityCheckPassed.
     */
    void applyConfig(BoostConfig config) {
        Logger.logDebug(config.boostDailyLimit);
        Logger.logDebug(config.displayTime);
        Logger.logDebug(config.defaultMemoryThreshold);
        Logger.logDebug(config.boostTimeInterval);
        Logger.logDebug(config.functionOpen);
        Logger.logDebug(config.forceOpen);
        Logger.logDebug(config.boostTitleVisible);
        Logger.logDebug(config.boostTitleColor);
        Logger.logDebug(config.boostTitleName);
        Logger.logDebug(config.enforceNumber);

        SharedPrefs.putInt(context, "daily_show_popup_time", config.boostDailyLimit);
        SharedPrefs.putLong(context, "boost_success_window_show_time", config.displayTime);
        SharedPrefs.putInt(context, "auto_clean_threshold", config.defaultMemoryThreshold);
        SharedPrefs.putLong(context, "minimum_boost_interval", config.boostTimeInterval);
        // The title color is stored only when a title name is also present.
        if (!TextUtils.isEmpty(config.boostTitleName)) {
            try {
                if (!TextUtils.isEmpty(config.boostTitleColor)) {
                    // Long.decode accepts prefixes such as 0x or #. An opaque ARGB value overflows
                    // int, so it is parsed as a long and then cast. For example, "#FF3C9DEF"
                    // decodes to 4282162671, and the cast keeps the low 32 bits, which gives
                    // -12804625, the matching ARGB int.
                    long value = Long.decode(config.boostTitleColor);
                    SharedPrefs.putInt(context, "boost_title_color", (int)value);
                }
            } catch (NumberFormatException e) {
                Logger.logError(e);
            }
        }

        // An empty list leaves the previously stored set in place rather than clearing it.
        if (config.priorityList.size() > 0) {
            Set<String> packageSet = new HashSet<String>(config.priorityList);
            SharedPrefs.putStringSet(context, "priority_set", packageSet);
        }
        SharedPrefs.putBoolean(context, "is_boost_function_open", config.functionOpen);
        SharedPrefs.putBoolean(context, "is_boost_function_force_open", config.forceOpen);
        // Compares the stored enforce number with the new one. If a non-zero stored number is
        // exceeded, auto clean is switched back on even if it was turned off. For example, stored
        // 3 and new 4 re-enables it, while stored 0 and new 4 only stores 4.
        int oriEInfoceNumber = SharedPrefs.getInt(context, "battery_enforce_number", 0);
        final int enforceNumber = config.enforceNumber;

        Logger.logDebug("强开:" + enforceNumber);
        Logger.logDebug("本地enforceNumber：" + oriEInfoceNumber);
        if (oriEInfoceNumber != 0) {
            if (enforceNumber > oriEInfoceNumber) {
                Logger.logDebug("强开开启，重置开关");
                SharedPrefs.putBoolean(context, "is_auto_clean_enabled", true);
            }
        }
        // Written unconditionally, so a lower number also replaces the stored one.
        SharedPrefs.putInt(context, "battery_enforce_number", enforceNumber);
    }

    private void reportAutoCleanState() {
        if (context != null) {
            // The defaults here, enabled and 70, match the ones the window checks use, so a fresh
            // install reports for example AutoClean_Open and AutoClean_70.
            if (SharedPrefs.getBoolean(context, "is_auto_clean_enabled", true)) {
                AnalyticsManager.getInstance(context).sendDailyEvent("AutoClean_Open", null, null);
                int threshold = SharedPrefs.getInt(context, "auto_clean_threshold", 70);
                AnalyticsManager.getInstance(context).sendDailyEvent("AutoClean_" + threshold, null, null);
            } else {
                AnalyticsManager.getInstance(context).sendDailyEvent("AutoClean_Close", null, null);
            }
        }

    }

    @Override
    public void onDestroy() {
        // The repeating alarm is not cancelled here, so it keeps delivering start commands after
        // the service is destroyed.
        unregisterReceiver(screenReceiver);
        BoostWindowManager.getInstance(context).hide();
    }

    final void removeCheckCallbacks() {
        try {
            handler.removeCallbacks(checkTask);
        } catch (Exception e) {
        }
    }

    /**
     * The view type and ad state are read before the window is hidden. The event suffix is "1" or "0" depending
     * on isReady().
     */
    final void reportCleanClose() {
        // -1 skips the event; any other value besides 3 or 5 is hidden without a report.
        final int viewType = BoostWindowManager.getInstance(context).getViewType();
        if (viewType != -1) {
            // 3: auto clean window, 5: click clean window
            if (viewType == 3) {
                String str = "Autoclean_Other_Close_Screen_Locked_"
                        + (BoostWindowManager.getInstance(context).isReady() ? "1" : "0");
                AnalyticsManager.getInstance(context).sendEvent(str, null, null);
            } else if (viewType == 5) {
                String str = "ClickClean_Other_Close_Screen_Locked_"
                        + (BoostWindowManager.getInstance(context).isReady() ? "1" : "0");
                AnalyticsManager.getInstance(context).sendEvent(str, null, null);
            }
        }
        // Runs for every view type, including -1.
        BoostWindowManager.getInstance(context).hide();
    }


    final void runAutoCleanIfUnlocked() {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // inKeyguardRestrictedInputMode is true while the keyguard is showing, so unlocked means
        // the user is past the lock screen.
        boolean unlocked = !km.inKeyguardRestrictedInputMode();
        Logger.logDebug("executeAutonClean");
        Logger.logDebug("status" + screenStatus);
        // Only status 0 continues. Status 1 or 2, set by the receiver, blocks auto clean until a
        // screen-off while locked, or a booster dismiss, resets it.
        if (unlocked && screenStatus == 0) {
            int memory = DeviceInfo.getMemoryPercent(context);
            // Rounds the percent up to a multiple of 5 for the event name. For example, 62 becomes
            // ceil(12.4) = 13, then 65; 60 stays 60, and 0 stays 0.
            int m = (int) Math.ceil(memory / 5f);
            m = m * 5;
            String event = "Screen_Unlock_Memory_Percent_" + m;
            AnalyticsManager.getInstance(context).sendEvent(event, null, null);
            runAutoClean();
        }
    }

    private void runAutoClean() {
        // Memory is read again here rather than reused from the caller, and the values are kept in
        // fields for the show call.
        memoryPercent = DeviceInfo.getMemoryPercent(context);
        // The integer division yields whole megabytes before the rounding. For example, 3221225472
        // bytes gives 3072.
        memoryMb = Math.round(DeviceInfo.getMemoryBytes(context) / 1024L / 1024L);
        if (shouldShowBoostWindow(memoryPercent)) {
            windowType = 3;
            AnalyticsManager.getInstance(context).sendEvent("AutoClean_Execute", null, null);
            Logger.logDebug("show clean window in " + getPackageName());
            BoostWindowManager.getInstance(context).show(context, memoryPercent, memoryMb, windowType);
        }
    }

    /**
     * registerReceiver with a null receiver only returns the last sticky battery broadcast;
     * nothing is registered. The EXTRA_PLUGGED default of -1 matches no source, so it yields
     * false.
     */
    static boolean isPlugged(Context context) {
        boolean isPlugged = false;
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        isPlugged = plugged == BatteryManager.BATTERY_PLUGGED_AC || plugged == BatteryManager.BATTERY_PLUGGED_USB;
        // BATTERY_PLUGGED_WIRELESS exists only from API 17 on, so it is checked only above 16.
        if (Build.VERSION.SDK_INT > 16) {
            isPlugged = isPlugged || plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS;
        }
        return isPlugged;
    }

    /**
     * An ordered chain of checks. The first check that fails sends its CannotExecute event, where
     * one exists, and leaves the result false; only passing every check returns true. The order
     * is: no visible window, location not blocked, function open, auto clean enabled or
     * force-open, interval elapsed, priority check, network, ad config, primary ad cached, and
     * daily limit not reached.
     */
    private boolean shouldShowBoostWindow(int memoryPercentage) {
        boolean result = false;
        if (BoostWindowManager.getInstance(context).isVisible()) {
            Logger.logDebug("isShowingBoostBall");
        } else {
            // The default -1 makes the elapsed time the full current time, which always passes the
            // interval check.
            long lastSuccessTime = SharedPrefs.getLong(context, "last_boost_memory_success_time", -1);
            // The default is 30 * 60 * 1000 = 1800000 ms, and remote config can replace it.
            long minInterval = SharedPrefs.getLong(context, "minimum_boost_interval", 30 * 60 * 1000);
            if (CommonLibrary.isLocationBlocked(context)) {
                Logger.logDebug("location blocked");
            } else {
                Logger.logDebug(SharedPrefs.getBoolean(context, "is_boost_function_open", true));
                if (!SharedPrefs.getBoolean(context, "is_boost_function_open", true)) {
                    Logger.logDebug("function fuck");
                } else if (SharedPrefs.getBoolean(context, "is_auto_clean_enabled", true) || SharedPrefs.getBoolean(context, "is_boost_function_force_open", false)) {
                    // For example, with a success 10 minutes ago, 600000 is less than 1800000, so
                    // the window is blocked.
                    if (System.currentTimeMillis() - lastSuccessTime < minInterval) {
                        Logger.logDebug("time");
                        AnalyticsManager.getInstance(context).sendEvent("AutoClean_CannotExecute_Time_Interval_Not_Fulfilled", null, null);
                    } else if (!isPriorityCheckPassed()) {
                        Logger.logDebug("low priority");
                        AnalyticsManager.getInstance(context).sendEvent("AutoClean_CannotExecute_App_Low_Priority", null, null);
                    } else if (!DeviceInfo.isNetworkAvailable(context)) {
                        Logger.logDebug("no network");
                        AnalyticsManager.getInstance(context).sendEvent("AutoClean_CannotExecute_No_Network", null, null);
                    } else {
                        if (BoostBallManager.getAdConfig() == null) {
                            Logger.logError("shouldShowBoostWindow must set adinfo first");
                            return result;
                        }
                        // Only the primary slot must have a cached ad, and the ADCache_Empty event
                        // is sent on both branches.
                        if (!AdManager2.isAdReady(new SlotInfoBuilder(BoostBallManager.getAdConfig().primaryAd).build())) {
                            Logger.logDebug("no cached ad");
                            AnalyticsManager.getInstance(context).sendEvent("AutoClean_CannotExecute_No_AdCache", null, null);
                            AnalyticsManager.getInstance(context).sendEvent("AutoClean_ADCache_Empty_True", null, null);
                        } else {
                            AnalyticsManager.getInstance(context).sendEvent("AutoClean_ADCache_Empty_False", null, null);
                            if (reachedDailyLimit()) {
                                AnalyticsManager.getInstance(context).sendEvent("AutoClean_CannotExecute_Number_Limit", null, null);
                                Logger.logDebug("reached daily limit");
                            } else {
                                Logger.logDebug("show boost");
                                // Nothing here increments the daily count or records the success
                                // time; this method only decides.
                                result = true;
                            }
                        }
                    }
                } else {
                    AnalyticsManager.getInstance(context).sendEvent("AutoClean_CannotExecute_Function_Closed", null, null);
                }
            }
        }
        return result;
    }

    private boolean reachedDailyLimit() {
        boolean result = false;
        // Compares today's date with the stored date of the last shown popup.
        String today = DeviceInfo.getTodayDate();
        int showTimePerDay = SharedPrefs.getInt(context, "daily_show_popup_time", 10);
        int showedTime = SharedPrefs.getInt(context, "daily_popup_already_show_time", 0);
        String lastShowDate = SharedPrefs.getString(context, "last_show_popup_date", "");
        // On a new day the stored count is reset to 0. An empty stored date means nothing has been
        // shown yet, so nothing is reset and the limit does not apply.
        if (!lastShowDate.isEmpty() && !today.equals(lastShowDate)) {
            SharedPrefs.putInt(context, "daily_popup_already_show_time", 0);
            showedTime = 0;
        }
        // A limit of 0 or below means no limit. For example, with a limit of 10 and a count of 10
        // on the same day the result is true; the next day the count resets and the result is
        // false.
        if (!lastShowDate.isEmpty() && today.equals(lastShowDate) && showTimePerDay > 0 && showedTime >= showTimePerDay) {
            result = true;
        }
        return result;
    }

    /**
     * Passes only if no other listed package that outranks this app is running. An absent or empty
     * set, or an unknown own process name, returns false, so no window can show.
     */
    private boolean isPriorityCheckPassed() {
        String curPackage = getCurrentProcessName(this.getApplicationContext());
        Set<String> prioritySet = SharedPrefs.getStringSet(context, "priority_set", null);
        if (prioritySet == null || prioritySet.isEmpty() || curPackage == null) {
            Logger.logError("no priorityset, do not show boost window!");
            return false;
        }
        Logger.logDebug("priorityList:");
        for (String pack : prioritySet) {
            Logger.logDebug(pack);
        }
        // An empty list, which getRunningPackages returns on any error, means no rival is found,
        // so plain entries all pass.
        List<String> runningProcessePackages = getRunningPackages();
        Logger.logDebug("getAllRunningPackgeName : " + runningProcessePackages);
        for (String packageName : prioritySet) {
            // This app's own entry is skipped, so only other listed packages can block.
            if (!curPackage.equals(packageName)) {
                Logger.logDebug("priority package:" + packageName);
                // "@" prefix marks a regular expression over package names
                if (packageName.startsWith("@")) {
                    // matches() must match the whole package name. A running match blocks unless
                    // this app also matches the pattern and sorts first or equal, ignoring case.
                    // For example, with the pattern a\..*, a running a.beta and this app as
                    // a.alpha, compare returns a positive value and the check continues; as
                    // a.gamma it returns a negative value and is blocked. This app's own process
                    // compares to 0 and passes.
                    String pattern = packageName.substring(1);
                    for (String runningPackage : runningProcessePackages) {
                        if (runningPackage.matches(pattern)) {
                            Logger.logDebug("match:" + runningPackage);
                            if (curPackage.matches(pattern)) {
                                Logger.logDebug("runningPackage:" + runningPackage + " curPackage:" + curPackage);
                                int result = runningPackage.compareToIgnoreCase(curPackage);
                                Logger.logDebug("compare return:" + result);
                                if (result >= 0) {
                                } else {
                                    return false;
                                }
                            } else {
                                return false;
                            }

                        }
                    }
                } else if (runningProcessePackages.contains(packageName)) {
                    return false;
                }
            }
        }
        Logger.logDebug(" packageCheck true:");
        return true;
    }


    /**
     * Looks up the process whose pid is this one. It returns null if the list is null or has no
     * match.
     */
    private String getCurrentProcessName(Context context) {
        String processName = null;
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    processName = process.processName;
                    break;
                }
            }
        }
        return processName;
    }

    /**
     * Runs ps and reads each output line. Lines that contain a dot are treated as process lines,
     * and their last token is taken as the name. Any exception discards the partial results, so
     * callers get either the full list or an empty one.
     */
    public static List<String> getRunningPackages() {
        List<String> result = new ArrayList<String>();
        LineNumberReader lnr = null;
        try {
            java.lang.Process process = Runtime.getRuntime().exec("ps");
            InputStreamReader is = new InputStreamReader(process.getInputStream());
            lnr = new LineNumberReader(is);
            String line = "";
            while ((line = lnr.readLine()) != null) {
                if (line.contains(".")) {
                    result.add(parsePackageName(line));
                }
            }
            // Waits for ps to exit only after all of its output has been read.
            process.waitFor();
        } catch (IOException e) {
            if (!result.isEmpty()) {
                result.clear();
            }
        } catch (Exception e) {
            if (!result.isEmpty()) {
                result.clear();
            }
        } finally {
            if (lnr != null) {
                try {
                    lnr.close();
                } catch (IOException e) {
                }
            }
        }
        return result;
    }

    public static String parsePackageName(String line) {
        // split drops trailing empty strings, so the last cell is the last token even when the
        // line ends with spaces. A line made only of spaces gives an empty array and the result
        // "".
        String[] cells = line.split(" ");
        if (cells.length == 0) {
            return "";
        }
        return cells[cells.length - 1];
    }

    @Override
    public void onStart() {
        Logger.logDebug("onAdLoaded");
    }

    @Override
    public void onProgress(int i) {
        Logger.logDebug("onAdLoadFailed");
    }

    @Override
    public void onFinish() {

    }
}
