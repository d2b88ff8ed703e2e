/*
 * Static helpers that switch on package monitoring and check whether usage-stats access and its
 * settings page are available. startMonitoring stores the listeners on the shared ConfigManager
 * instance and writes the active flag and package list to ConfigPrefs before starting
 * AppStartService.
 */
package com.elneren.maxlibrary;

import android.annotation.SuppressLint;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.elneren.maxlibrary.core.AppChangeListener;
import com.elneren.maxlibrary.common.ConfigPrefs;
import com.elneren.maxlibrary.core.UsageEventListener;

import java.util.List;

import mobi.zennora.adlibrary.SlotInfo;

public class UsageAccessUtils {
  public static void startMonitoring(Context context, String monitorPackages, UsageEventListener usageListener, AppChangeListener appChangeListener) {
    com.elneren.maxlibrary.common.ConfigManager.getInstance().setUsageEventListener(usageListener);
    com.elneren.maxlibrary.common.ConfigManager.getInstance().setAppChangeListener(appChangeListener);
    com.elneren.maxlibrary.common.ConfigPrefs configPrefs = new ConfigPrefs(context);
    configPrefs.setActive(true);
    configPrefs.setMonitorPackages(monitorPackages);
    // The isRunning check keeps a repeat call from starting the service again, though the
    // listeners and prefs are still replaced on every call.
    if(!com.elneren.maxlibrary.background.AppStartService.isRunning()) {
      com.elneren.maxlibrary.background.AppStartService.start(context);
    }
  }

  public static void registerListener(SlotInfo s) {
    com.elneren.maxlibrary.common.ConfigManager.getInstance().setSlotInfo(s);
  }

  public static void openUsageAccessSettings(Context context) {
    context.startActivity(new Intent("android.settings.USAGE_ACCESS_SETTINGS"));
  }

  /**
   * check if has permission to access the Usage Stats Api
   */
  @SuppressLint("NewApi")
  public static boolean hasUsageStatsAccess(Context context) {
    // UsageStatsManager queries need API 21, so older devices report no access.
    if (Build.VERSION.SDK_INT < 21) {
      return false;
    }
    long current = System.currentTimeMillis();
    //Get usage stats
    UsageStatsManager usage = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
    List<UsageStats> l = usage.queryUsageStats(4, (long)0, current);

    // Without access granted in settings, the query returns an empty list, which is how missing
    // permission shows up here; a null or empty list gives false.
    if(l != null){
      if(l.isEmpty()){
        return false;
      }else{
        return true;
      }
    }else{
      return false;
    }
  }

  /**
   * Reads the monitor flag stored in the library prefs.
   */
  public static boolean isMonitorEnabled(Context context) {
    ConfigPrefs configPrefs = new ConfigPrefs(context);
    return configPrefs.isMonitorEnabled();
  }

  public static boolean isUsageAccessPageAvailable(Context context) {
    Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
    List list = context.getPackageManager().queryIntentActivities(intent, 64);
    // Only the first resolved activity is checked, and it must be both enabled and exported; no
    // match yields false.
    return list != null && list.size() > 0 && ((ResolveInfo)list.get(0)).activityInfo.enabled
        && ((ResolveInfo)list.get(0)).activityInfo.exported;
  }
}
