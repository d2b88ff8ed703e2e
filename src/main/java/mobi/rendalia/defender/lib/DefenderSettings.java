/*
 * Static facade over the defender preferences: getters read PrefUtils keys with fixed defaults,
 * and most setters write them, some also starting or stopping BackgroundService. A process-wide
 * session created by init holds the ad slot that loadAd builds its request from, so init must come
 * first. setConfigUrl installs the stats listener, stores the URL and seeds the priority list.
 */
package mobi.rendalia.defender.lib;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.fentalix.swift.common.library.CommonLibrary;

import java.util.ArrayList;

import mobi.rendalia.defender.lib.config.DefenderConfig;
import mobi.rendalia.defender.lib.stats.StatsListener;
import mobi.rendalia.defender.lib.stats.StatsReporter;
import mobi.rendalia.defender.lib.util.Logger;
import mobi.rendalia.defender.lib.util.PrefUtils;
import mobi.zennora.adlibrary.AdManager2;
import mobi.zennora.adlibrary.AdSlot;
import mobi.zennora.adlibrary.ProductType;
import mobi.zennora.adlibrary.SlotInfoBuilder;

public class DefenderSettings {

	/**
	 * Null until the first init call and never replaced after it, so getDefenderState returns null
	 * before init and the first session from then on; arguments to later init calls are dropped.
	 */
	private static DefenderSession defenderState = null;

	public static void init(ProductType adConfig, AdSlot adProvider) {
		if (defenderState != null)
			return;
		defenderState = new DefenderSession();
		defenderState.adConfig = adConfig;
		defenderState.adProvider = adProvider;
	}

	public static DefenderSession getDefenderState() {
		return defenderState;
	}

	private static BatteryLevelProvider batteryProvider;

	public static void setConfigUrl(Context ctx, StatsListener statsListener, String configUrl) {
		StatsReporter.setListener(statsListener);

		Logger.debug("defender_config_url:" + configUrl);
		PrefUtils.putString(ctx, "defender_config_url", configUrl);

		// The priority list is seeded with the JSON of DefenderConfig.getDefaultPriority only when
		// nothing, or an empty string, is stored, so an existing list is never overwritten here.
		String mddl_priority_list = PrefUtils.getString(ctx, "mddl_priority_list", "");
		if (TextUtils.isEmpty(mddl_priority_list)) {
			ArrayList<String> defaultArray = DefenderConfig.getDefaultPriority();
			PrefUtils.putString(ctx, "mddl_priority_list", new Gson().toJson(defaultArray));
		}

		// The power limit switch reads true when never set, so on a fresh install this starts the
		// background service.
		if (DefenderSettings.isPowerLimitSwitchOn(ctx))
			BackgroundService.startBackground(ctx);
	}

	public static void loadAd() {
		// Throws NullPointerException if init has not run, because getDefenderState is still null.
		AdSlot slot = DefenderSettings.getDefenderState().adProvider;
		AdManager2.loadAdWithCallback(new SlotInfoBuilder(slot).build(), new AdLoadListener());
	}

	public static void setPowerLimitThreshold(Context ctx, int threshold) {
		PrefUtils.putInt(ctx, "Power_Limit_Threshold", threshold);
	}

	public static void setDefenderEnabled(Context ctx, boolean enabled) {
		PrefUtils.putBoolean(ctx, "Defender_Enable", enabled);
		// The flag is stored first, then the service is started or stopped to match, and the new
		// state is reported as the string true or false.
		if (enabled)
			BackgroundService.startBackground(ctx);
		else
			BackgroundService.stopBackground(ctx);
		StatsReporter.report("Defender_Enable_State", "" + enabled, null);
	}

	public static boolean isDefenderEnabled(Context ctx) {
		// A blocked location forces false whatever the stored flag says; the flag itself defaults
		// to true.
		if(CommonLibrary.isLocationBlocked(ctx))
			return false;
		return PrefUtils.getBoolean(ctx, "Defender_Enable", true);
	}

	public static int getPowerLimitThreshold(Context ctx) {
		// Defaults to 50 when unset; neither this getter nor its setter checks the range.
		return PrefUtils.getInt(ctx, "Power_Limit_Threshold", 50);
	}

	/**
	 * Read-only here, like the show time, max-per-day, even-if-empty and news enable, count and
	 * update-time settings: no method in this class writes these keys, so the defaults hold unless
	 * other code stores values.
	 */
	public static int getAdShowInterval(Context ctx) {
		return PrefUtils.getInt(ctx, "AdShow_Interval", 3);
	}

	public static long getDefenderShowTime(Context ctx) {
		return PrefUtils.getLong(ctx, "Defender_ShowTime", 1200000L);
	}

	public static void setPowerLimitSwitch(Context ctx, boolean enabled) {
		PrefUtils.putBoolean(ctx, "Power_Limit_switch", enabled);
	}

	/**
	 * Acts only while the stored switch reads false (unset counts as true, as in
	 * isPowerLimitSwitchOn) and never writes isOn; when it reads true, nothing happens.
	 */
	public static void updatePowerLimitSwitch(Context ctx, boolean isOn) {
		boolean isOldOn = PrefUtils.getBoolean(ctx, "Power_Limit_switch", true);
		// Example: stored false and isOn true starts the service; stored false and isOn false
		// stops it.
		if (!isOldOn && isOn)
			BackgroundService.startBackground(ctx);
		else if (!isOldOn && !isOn)
			BackgroundService.stopBackground(ctx);
	}

	public static boolean isPowerLimitSwitchOn(Context ctx) {
		return PrefUtils.getBoolean(ctx, "Power_Limit_switch", true);
	}

	public static boolean isPowerLimitLessThanSwitchOn(Context ctx) {
		return PrefUtils.getBoolean(ctx, "Power_Limit_less_than_switch", false);
	}

	public static boolean setPowerLimitLessThanSwitch(Context ctx, boolean isOn) {
		return PrefUtils.putBoolean(ctx, "Power_Limit_less_than_switch", isOn);
	}

	public static boolean isBatteryBoosterOn(Context ctx) {
		return PrefUtils.getBoolean(ctx, "Battery_BoosterState", false);
	}

	public static void setBatteryBoosterState(Context ctx, boolean isOn) {
		PrefUtils.putBoolean(ctx, "Battery_BoosterState", isOn);
	}

	public static int getMaxTimesPerDay(Context ctx) {
		return PrefUtils.getInt(ctx, "Defender_MaxTimesPerDay", 5);
	}
	
	public static boolean isEvenIfAdEmpty(Context context){
		return PrefUtils.getBoolean(context, "Defender_EvenIfAdEmpty", false);
	}
	
	public static boolean isNewsEnabled(Context context){
		return PrefUtils.getBoolean(context, "Defender_NewsEnable", true);
	}
	
	public static int getNewsNum(Context context){
		return PrefUtils.getInt(context, "Defender_NewsNum", 10);
	}

	public static void setNewsTimeStamp(Context context, long timeStamp){
		PrefUtils.putLong(context, "Defender_News_TimeStamp", timeStamp);
	}
	
	public static long getNewsTimeStamp(Context context){
		return PrefUtils.getLong(context, "Defender_News_TimeStamp", 0L);
	}

	public static long getNewsUpdateTime(Context context){
		return PrefUtils.getLong(context, "Defender_News_UpdateTime", 21600000L);
	}
	
	public static void setSharedWifi(Context context, int num){
		PrefUtils.putInt(context, "Defender_Shared_Wifi", num);
	}
	
	public static int getSharedWifi(Context context){
		// Both wifi counts read 0 until their setters store a value.
		return PrefUtils.getInt(context, "Defender_Shared_Wifi", 0);
	}
	
	public static void setNearWifi(Context context, int num){
		PrefUtils.putInt(context, "Defender_Near_Wifi", num);
	}
	
	public static int getNearWifi(Context context){
		return PrefUtils.getInt(context, "Defender_Near_Wifi", 0);
	}

	public static void setBatteryProvider(BatteryLevelProvider batteryProider) {
		// Kept in a static field, so one provider serves the whole process; getBatteryProvider
		// returns null until this is called.
		DefenderSettings.batteryProvider = batteryProider;
	}

	public static BatteryLevelProvider getBatteryProvider() {
		return batteryProvider;
	}
}
