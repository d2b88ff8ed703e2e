/*
 * Runs a sticky service that builds the standby monitors, wires them to each other and to the
 * StandbyController, and sets a repeating wakeup alarm. onCreate first initialises the ad library
 * from the DefenderSettings state. It then links the monitors: screen events go to the
 * TrafficMonitor and this service, battery events to the TrafficMonitor and the controller, and
 * call-state, minute-tick and traffic events to the controller. On screen off the service runs a
 * chain of checks before asking the controller to schedule a show. onDestroy unregisters the
 * monitors and cancels the alarm.
 */
package mobi.rendalia.defender.lib;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.os.SystemClock;

import java.lang.ref.WeakReference;

import mobi.rendalia.defender.lib.receivers.AutorunReceiver;
import mobi.rendalia.defender.lib.standby.BatteryMonitor;
import mobi.rendalia.defender.lib.standby.CallStateMonitor;
import mobi.rendalia.defender.lib.standby.ScreenMonitor;
import mobi.rendalia.defender.lib.standby.ScreenStateListener;
import mobi.rendalia.defender.lib.standby.StandbyController;
import mobi.rendalia.defender.lib.standby.StandbyPrefs;
import mobi.rendalia.defender.lib.standby.TimeTickMonitor;
import mobi.rendalia.defender.lib.standby.TrafficMonitor;
import mobi.rendalia.defender.lib.stats.StatsReporter;
import mobi.rendalia.defender.lib.util.PrefUtils;
import mobi.zennora.adlibrary.SlotInfoBuilder;
import mobi.zennora.adlibrary.AdManager2;

/**
 * 后台服务
 */
public class  BackgroundService extends Service implements ScreenStateListener  {
	/**
	 * A weak reference, so this static field cannot keep a destroyed service alive. onCreate sets
	 * it, onDestroy clears it, and isRunning reads only this field.
	 */
	private static WeakReference<BackgroundService> instance;


	public ScreenMonitor screenMonitor;
	private TrafficMonitor batteryReceiver;
	private StandbyController adRefresher;
	private BatteryMonitor batteryMonitor;
	private TimeTickMonitor taskManager;
	private CallStateMonitor foregroundMonitor;
	private AutorunReceiver autorunReceiver;

	/**
	 * The repeat period of the auto_run alarm: 600000 ms is 10 minutes.
	 */
	private long alarmInterval = 600000L; // 默认10分钟

	private Context appContext;

	@Override
	public IBinder onBind(Intent intent) {
		throw new UnsupportedOperationException("Not yet implemented");
	}

	public static boolean isRunning() {
		return instance != null && instance.get() != null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		mobi.rendalia.defender.lib.util.Logger.info("创建服务 Service onCreate");

		instance = new WeakReference<BackgroundService>(this);

		appContext = getApplicationContext();

		// The ad library is initialised only when a defender state exists, and an ad is preloaded
		// only when that state also names a provider.
		if (DefenderSettings.getDefenderState() != null) {
			AdManager2.initInternal(appContext, DefenderSettings.getDefenderState().adConfig); //初始化广告库
			if (DefenderSettings.getDefenderState().adProvider != null) {
				DefenderSettings.loadAd();
			}
		}

		//注册广播
		screenMonitor = new ScreenMonitor(this);
		batteryReceiver = new TrafficMonitor(this);
		adRefresher = new StandbyController(this);
		batteryMonitor = new BatteryMonitor(this);
		taskManager = new TimeTickMonitor(this);

		foregroundMonitor = new CallStateMonitor(this);
		// The bindings pass monitors into each other's addListener, so they must run after every
		// monitor above is constructed.
		bindScreenStateUpdates();
		bindBatteryUpdates();
		startBatteryMonitor();

		batteryReceiver.setListener(adRefresher); //事件回调到adRefresher
		taskManager.addListener(adRefresher); // the panel's clock follows the minute ticks

		registerAutorunBroadcast(getApplicationContext());
	}


	/**
	 * Only adds the controller as a listener of the call-state monitor.
	 */
	public void startBatteryMonitor(){
		foregroundMonitor.addListener(adRefresher);
	}

	public void bindScreenStateUpdates() {
		mobi.rendalia.defender.lib.util.Logger.info("绑定功能和屏幕监听 bindScreenStateUpdates");

        //屏幕状态变化回调到 batteryReceiver 和本服务
		screenMonitor.addListener(batteryReceiver);
		screenMonitor.addListener(this);
	}

	public void bindBatteryUpdates() {
		mobi.rendalia.defender.lib.util.Logger.info("绑定功能和电量监听 bindScreenStateUpdates");

		batteryMonitor.addListener(batteryReceiver);
		batteryMonitor.addListener(adRefresher);
	}

	private void registerAutorunBroadcast(Context context) {
		mobi.rendalia.defender.lib.util.Logger.info("加载自动启动服务功能 registerAutorunBroadcast");

		if (autorunReceiver == null) {
			autorunReceiver = new AutorunReceiver(context);
		}

		// Request code 0 and flags 0 match those used in unregisterAutorunBroadcast, so cancel
		// finds this same PendingIntent. The first broadcast fires at once and then repeats every
		// alarmInterval ms, waking the device.
		Intent intent = new Intent("auto_run");
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
		long firstime = SystemClock.elapsedRealtime();

		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
		am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstime, alarmInterval, sender);
	}

	private void unregisterAutorunBroadcast(Context context) {
		mobi.rendalia.defender.lib.util.Logger.info("解除自动启动服务功能 unregisterAutorunBroadcast");
		if (autorunReceiver != null) {
			autorunReceiver.unregister();
		}
		Intent intent = new Intent("auto_run");
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);

		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
		am.cancel(sender);
	}


	/**
	 * 功能：服务启动开始命令
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		mobi.rendalia.defender.lib.util.Logger.info("启动服务 onStartCommand");
		reportStandbyState();
		// START_STICKY lets the system recreate the service after killing it, and each start runs
		// the daily toggle report.
		return START_STICKY;
	}

	/**
	 * Times are in seconds; a gap over 86400 s in either direction triggers a report. For example,
	 * last 1000 and now 88401 gives 87401 > 86400, so the code reports and stores 88401. The stamp
	 * is written before the report call.
	 */
	private void reportStandbyState(){
		long reportTime = PrefUtils.getLong(appContext, "defender_report_lasttime", 0L);
		if (Math.abs(System.currentTimeMillis() / 1000 - reportTime) > 3600 * 24) {
           	PrefUtils.putLong(appContext, "defender_report_lasttime", System.currentTimeMillis() / 1000);
			if (DefenderSettings.isPowerLimitSwitchOn(this)){
				StatsReporter.report("Standby_Toggle_State_Open", null, null);
			} else {
				StatsReporter.report("Standby_Toggle_State_Close", null, null);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		mobi.rendalia.defender.lib.util.Logger.info("销毁服务 onDestroy");

		instance = null;

		screenMonitor.unregister();
		batteryMonitor.unregister();
		taskManager.unregister();
		foregroundMonitor.unregister();

		unregisterAutorunBroadcast(getApplicationContext());
	}

	/**
	 * stop service
	 */
	public static void stopBackground(Context context) {
		mobi.rendalia.defender.lib.util.Logger.info("调用 停止服务 StopService");
		Intent intent= new Intent(context, BackgroundService.class);
		context.stopService(intent);
	}

	/**
	 * start service
	 */
	public static void startBackground(Context context) {
		mobi.rendalia.defender.lib.util.Logger.info("调用 开始服务 StartService");
		Intent intent= new Intent(context, BackgroundService.class);
		context.startService(intent);
	}


	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm =
				(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		}
		return false;
	}

	@Override
	public void onScreenOff() {
		// The checks run in order: network, then show-count interval, then ad readiness. The first
		// one that fails only logs, and a failed show count also reports a stat. The ad check is
		// skipped when EvenIfAdEmpty is on; otherwise a missing defender state counts as not
		// ready.
		if (!isNetworkAvailable(this)) {
			mobi.rendalia.defender.lib.util.Logger.error("network disable");
		} else if (!StandbyPrefs.reachedAdInterval(appContext)) {
			mobi.rendalia.defender.lib.util.Logger.info("展示次数未达该出广告的次数");
			StatsReporter.report("Standby_AD_Unexecute_First", null, null);
        } else if (!DefenderSettings.isEvenIfAdEmpty(appContext) && (DefenderSettings.getDefenderState() == null || !AdManager2.isAdReady(
				new SlotInfoBuilder(DefenderSettings.getDefenderState().adProvider).build()))) {
			mobi.rendalia.defender.lib.util.Logger.error("adslot cache empty");
		} else {
			adRefresher.scheduleShow();
		}
	}

	/**
	 * Screen-on and user-present events go straight to the controller.
	 */
	@Override
	public void onScreenOn() {
		adRefresher.refresh();
	}

	@Override
	public void onUserPresent() {
		adRefresher.onUserPresent();
	}

}
