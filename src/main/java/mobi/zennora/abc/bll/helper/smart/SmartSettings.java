/*
 * Keeps the smart Wi-Fi switches, the auto-close bookkeeping and the sleep window in one private
 * SharedPreferences file named "smart", through paired static getters and setters. Every setter
 * writes with commit, which saves synchronously before returning, so SmartIntentService reads the
 * new value at once. Getters fall back to false or 0 when a key is missing. The four user-facing
 * switch setters also report an on or off status to ToolBoxAnalytics. The sleep window is stored
 * as separate hour and minute integers and returned as Calendar objects for today, with the stop
 * moved a day ahead when it falls before the start.
 */
package mobi.zennora.abc.bll.helper.smart;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.Calendar;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

public class SmartSettings {
	private static final String KEY_SMART_WIFI_SLEEP_AUTO = "key_smart_wifi_sleep_auto";
	/**
	 * The value is committed before the analytics call, so it is stored even if reporting throws.
	 */
	public static void setSmartWifiSleepAuto(Context context, boolean enabled){
		SharedPreferences sp = context.getSharedPreferences("smart", Context.MODE_PRIVATE);
		Editor edit = sp.edit();
		edit.putBoolean(KEY_SMART_WIFI_SLEEP_AUTO, enabled);
		edit.commit();
		ToolBoxAnalytics.saveStatus(context, "StatusSmartSleepSwitch", enabled?"on":"off");
	}
	
	/**
	 * Gates the sleep-window branch in SmartIntentService.tryToCloseWifi, which is reached only
	 * when the standby switch is off.
	 */
	public static boolean isSmartWifiSleepAuto(Context context){
		SharedPreferences sp = context.getSharedPreferences("smart", Context.MODE_PRIVATE);
		boolean enabled = sp.getBoolean(KEY_SMART_WIFI_SLEEP_AUTO, false);
		return enabled;
	}
	
	private static final String KEY_SMART_WIFI_SCREEN_AUTO = "key_smart_wifi_screen_auto";
	public static void setSmartWifiScreenAuto(Context context, boolean enabled){
		SharedPreferences sp = context.getSharedPreferences("smart", Context.MODE_PRIVATE);
		Editor edit = sp.edit();
		edit.putBoolean(KEY_SMART_WIFI_SCREEN_AUTO, enabled);
		edit.commit();
		ToolBoxAnalytics.saveStatus(context, "StatusSmartStandbySwitch", enabled?"on":"off");
	}
	
	
	/**
	 * When true, every screen-off schedules the delayed message, whatever the sleep window says.
	 */
	public static boolean isSmartWifiScreenAuto(Context context){
		SharedPreferences sp = context.getSharedPreferences("smart", Context.MODE_PRIVATE);
		boolean enabled = sp.getBoolean(KEY_SMART_WIFI_SCREEN_AUTO, false);
		return enabled;
	}
	
	private static final String KEY_SMART_WIFI_NEARBY_AUTO = "key_smart_wifi_nearby_auto";
	public static void setSmartWifiNearbyAuto(Context context, boolean enabled){
		SharedPreferences sp = context.getSharedPreferences("smart", Context.MODE_PRIVATE);
		Editor edit = sp.edit();
		edit.putBoolean(KEY_SMART_WIFI_NEARBY_AUTO, enabled);
		edit.commit();
		ToolBoxAnalytics.saveStatus(context, "StatusSmartNoWifiSwitch", enabled?"on":"off");
	}
	
	public static boolean isSmartWifiNearbyAuto(Context context){
		SharedPreferences sp = context.getSharedPreferences("smart", Context.MODE_PRIVATE);
		boolean enabled = sp.getBoolean(KEY_SMART_WIFI_NEARBY_AUTO, false);
		return enabled;
	}
	
	private static final String KEY_SMART_WIFI_MOBILE_NETWORK = "key_smart_wifi_mobile_network";
	public static void setSmartWifiMobileNetwork(Context context, boolean enabled){
		SharedPreferences sp = context.getSharedPreferences("smart", Context.MODE_PRIVATE);
		Editor edit = sp.edit();
		edit.putBoolean(KEY_SMART_WIFI_MOBILE_NETWORK, enabled);
		edit.commit();
		ToolBoxAnalytics.saveStatus(context, "StatusSmart234gSwitch", enabled?"on":"off");
	}
	
	/**
	 * Read by SmartIntentService.setWifiEnabled, which disables mobile data when it turns Wi-Fi
	 * off and this returns true.
	 */
	public static boolean isSmartWifiMobileNetwork(Context context){
		SharedPreferences sp = context.getSharedPreferences("smart", Context.MODE_PRIVATE);
		boolean enabled = sp.getBoolean(KEY_SMART_WIFI_MOBILE_NETWORK, false);
		return enabled;
	}
	
	/**
	 * Gates both recording the off time and the Wi-Fi re-enable on screen-on; unlike the user
	 * switches, its setter sends no analytics status.
	 */
	private static final String KEY_WIFI_CLOSE_AUTO = "key_wifi_close_auto";
	
	public static void setWifiCloseAuto(Context context, boolean enabled){
		SharedPreferences sp = context.getSharedPreferences("smart", Context.MODE_PRIVATE);
		Editor edit = sp.edit();
		edit.putBoolean(KEY_WIFI_CLOSE_AUTO, enabled);
		edit.commit();
	}
	
	public static boolean isWifiCloseAuto(Context context){
		SharedPreferences sp = context.getSharedPreferences("smart", Context.MODE_PRIVATE);
		boolean enabled = sp.getBoolean(KEY_WIFI_CLOSE_AUTO, false);
		return enabled;
	}
	
	/**
	 * Epoch milliseconds of the last automatic shutdown, or 0 when none is pending;
	 * SmartIntentService resets it to 0 after crediting the interval.
	 */
	private static final String KEY_WIFI_OFF_TIME = "key_wifi_off_time";
	
	public static void setWifiOffTime(Context context, long time){
		SharedPreferences sp = context.getSharedPreferences("smart", Context.MODE_PRIVATE);
		Editor edit = sp.edit();
		edit.putLong(KEY_WIFI_OFF_TIME, time);
		edit.commit();
	}
	
	
	public static long getWifiOffTime(Context context){
		SharedPreferences sp = context.getSharedPreferences("smart", Context.MODE_PRIVATE);
        long wifiOffTime = sp.getLong(KEY_WIFI_OFF_TIME, 0);
		return wifiOffTime;
	}
	
	/**
	 * Holds minutes, as computed by SmartIntentService.calcSaveTime, which either adds to it or
	 * overwrites it.
	 */
	public static final String KEY_TODAY_SAVE_TIME_TOTAL = "key_today_save_time_total";

	public static long getTodaySaveTimeTotal(Context context) {
		SharedPreferences sp = context.getSharedPreferences("smart", Context.MODE_PRIVATE);
		long todaySaveTimeTotal = sp.getLong(KEY_TODAY_SAVE_TIME_TOTAL, 0);
		return todaySaveTimeTotal;
	}
	
	public static void setTodaySaveTimeTotal(Context context, long todaySaveTimeTotal) {
		SharedPreferences sp = context.getSharedPreferences("smart", Context.MODE_PRIVATE);
		Editor edit = sp.edit();
		edit.putLong(KEY_TODAY_SAVE_TIME_TOTAL, todaySaveTimeTotal);
		edit.commit();
	}
	
	private static final String KEY_SMART_WIFI_SLEEP_START_H = "key_smart_wifi_sleep_start_H";
	private static final String KEY_SMART_WIFI_SLEEP_START_M = "key_smart_wifi_sleep_start_M";
	
	/**
	 * Only hour and minute are replaced, so the date, seconds and milliseconds come from the
	 * current time; unset values give 00:00 today.
	 */
	public static Calendar getSmartWifiSleepStart(Context context) {
		SharedPreferences sp = context.getSharedPreferences("smart", Context.MODE_PRIVATE);
		int h = sp.getInt(KEY_SMART_WIFI_SLEEP_START_H, 0);
		int m = sp.getInt(KEY_SMART_WIFI_SLEEP_START_M, 0);
		Calendar startCalendar = Calendar.getInstance();
		startCalendar.set(Calendar.HOUR_OF_DAY, h);
		startCalendar.set(Calendar.MINUTE, m);
		return startCalendar;
	}
	
	/**
	 * Hour and minute are stored without range checks; Calendar is lenient by default, so an
	 * out-of-range value read back rolls into the next unit.
	 */
	public static void setSmartWifiSleepStart(Context context, int hourOfDay, int minute) {
		SharedPreferences sp = context.getSharedPreferences("smart", Context.MODE_PRIVATE);
		Editor edit = sp.edit();
		edit.putInt(KEY_SMART_WIFI_SLEEP_START_H, hourOfDay);
		edit.putInt(KEY_SMART_WIFI_SLEEP_START_M, minute);
		edit.commit();
	}
	
	private static final String KEY_SMART_WIFI_SLEEP_STOP_H = "key_smart_wifi_sleep_stop_H";
	private static final String KEY_SMART_WIFI_SLEEP_STOP_M = "key_smart_wifi_sleep_stop_M";
	
	/**
	 * Rolling the stop a day ahead lets the window span midnight: start 22:30 and stop 06:00 give
	 * tomorrow at 06:00. Equal times are not rolled, and that includes the 00:00 defaults.
	 */
	public static Calendar getSmartWifiSleepStop(Context context) {
		SharedPreferences sp = context.getSharedPreferences("smart", Context.MODE_PRIVATE);
		int h = sp.getInt(KEY_SMART_WIFI_SLEEP_STOP_H, 0);
		int m = sp.getInt(KEY_SMART_WIFI_SLEEP_STOP_M, 0);
		Calendar stopCalendar = Calendar.getInstance();
		stopCalendar.set(Calendar.HOUR_OF_DAY, h);
		stopCalendar.set(Calendar.MINUTE, m);
		// Builds a fresh start Calendar through getSmartWifiSleepStart and compares against it.
		if(stopCalendar.before(getSmartWifiSleepStart(context))) {
			stopCalendar.add(Calendar.DATE, 1);
		}
		
		return stopCalendar;
	}
	
	public static void setSmartWifiSleepStop(Context context, int hourOfDay, int minute) {
		SharedPreferences sp = context.getSharedPreferences("smart", Context.MODE_PRIVATE);
		Editor edit = sp.edit();
		edit.putInt(KEY_SMART_WIFI_SLEEP_STOP_H, hourOfDay);
		edit.putInt(KEY_SMART_WIFI_SLEEP_STOP_M, minute);
		edit.commit();
	}
	
}
