package mobi.zennora.abc.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.SystemClock;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import mobi.rendalia.defender.lib.DefenderSettings;
import mobi.zennora.app.MyApp;
import mobi.zennora.abc.event.ShowResidentNotificationEvent;
import mobi.zennora.abc.event.SpeedTestFinishEvent;
import mobi.zennora.abc.bll.helper.notification.NotifyManager;
import mobi.zennora.abc.receiver.SelfHelpReceiver;
import mobi.zennora.wifilibrary.bean.AccessPoint;
import mobi.zennora.wifilibrary.hotspot.WifiHotManager;
import mobi.zennora.wifilibrary.model.AccessPointHolder;
import mobi.zennora.wifilibrary.model.CodeFlags;
import mobi.zennora.wifilibrary.model.NetworkChangeEvent;
import mobi.zennora.wifilibrary.model.ScanResultEvent;
import mobi.zennora.wifilibrary.model.StateFlags;
import mobi.zennora.wifilibrary.model.WifiDisconnectEvent;

import org.dragonboy.alog.ALog;

/**
 * Sticky service that holds the event-bus subscriptions and passes wifi events to the dialog,
 * notification and floating-window helpers. It also arms an alarm that fires while it runs.
 */
public class BackgroundService extends Service {
	private static PendingIntent repeatIntent = null;
	private WifiHotManager accessPointScanner;
	private static ArrayList<WeakReference<Service>> serviceRefs = new ArrayList<WeakReference<Service>>();
	private SelfHelpReceiver selfHelpReceiver = new SelfHelpReceiver();
	private TopDialogManager eventHandler = null;
	private NotifyManager notificationHelper = null;
	FloatingWindowManager adManager = null;

	private static WeakReference<BackgroundService> serviceRef = null;
	private ActivityStackManager activityStackManager = null;
	private VideoTopAppHandler appHelper = null;

	@Override
	public IBinder onBind(Intent intent) {
		throw new UnsupportedOperationException("Not yet implemented");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// This runs first, so the restart alarm is set even if a later step in onCreate throws.
		scheduleRestart(5000);
		startForegroundNotification();
		// isRunning and refreshAds read this static weak reference. onDestroy clears it.
		serviceRef = new WeakReference<BackgroundService>(this);
		EventBus.getDefault().register(this);

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
		intentFilter.addAction(Intent.ACTION_SCREEN_ON);
		intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
		// The custom action is the package name followed directly by "open_clean_settings", with
		// no separator between them.
		intentFilter.addAction(getApplicationContext().getPackageName()
							   + "open_clean_settings");
		registerReceiver(selfHelpReceiver, intentFilter);
		eventHandler = new TopDialogManager(getApplicationContext());
		activityStackManager = new ActivityStackManager(getApplicationContext());
		appHelper = new VideoTopAppHandler(getApplication());
		notificationHelper = new NotifyManager(getApplicationContext());
		adManager = new FloatingWindowManager(getApplicationContext());
		accessPointScanner = MyApp.getInstance().getWifiMonitor();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		adManager.startFloating();
		ALog.i("TB_NotificationService", 4, "onStartCommand");
		// The value returned below, not the flags passed to super, is what asks the system to
		// recreate the service after it is killed.
		super.onStartCommand(intent, START_STICKY, startId);
		// This is called on every start command. StackWatcherThread ignores repeat starts while it
		// is running.
		activityStackManager.start();
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		adManager.stopFloating();
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

		try {
			// repeatIntent is static. Nulling it after cancel means a second onDestroy does not
			// cancel again.
			if (repeatIntent != null) {
				alarmManager.cancel(repeatIntent);
				repeatIntent = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		activityStackManager.stop();
		unregisterReceiver(selfHelpReceiver);
		EventBus.getDefault().unregister(this);
		serviceRef = null;
		stopForegroundNotification();
		super.onDestroy();
	}

	public static boolean isRunning(Context context) {
		// context is not used. The result depends only on whether the weak reference was cleared
		// or its service collected.
		return serviceRef != null && serviceRef.get() != null;
	}

	public static void refreshAds() {
		if (serviceRef == null || serviceRef.get().adManager == null) {
			return;
		}

		serviceRef.get().adManager.refreshState();
	}

	// Repeating alarm that lets SelfHelpReceiver bring the service back.
	private void scheduleRestart(long delayInMills) {
		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
		Intent i = new Intent(getApplicationContext(), SelfHelpReceiver.class);
		i.setAction("com.mobile.swiftwifi.REBOOT_SERVICE");
		long firstTime = SystemClock.elapsedRealtime();
		// Request code 0 and flags 0 give back the same PendingIntent for an equal Intent.
		// setRepeating then replaces the earlier alarm instead of adding a second one.
		repeatIntent = PendingIntent.getBroadcast(
							   getApplicationContext(), 0, i, 0);
		// With a delay of 5000 the first broadcast comes 5 s from now, then every 5 s.
		// ELAPSED_REALTIME does not wake the device, so broadcasts due during sleep wait until it
		// wakes.
		am.setRepeating(AlarmManager.ELAPSED_REALTIME, firstTime + delayInMills,
						delayInMills, repeatIntent);
	}

	private void startForegroundNotification() {
		try {
			// Any exception is swallowed, so onCreate goes on whether or not foreground state was
			// entered.
			startForeground(9527125, null);
		} catch (Exception e) {
		}
	}

	private void stopForegroundNotification() {
		try {
			stopForeground(true);
		} catch (Exception e) {
		}
	}

	/**
	 * The listener is held weakly. The caller must keep a strong reference, or it is dropped at a
	 * later notification.
	 */
	public static void registerStackListener(WeakReference<StringListener> listener) {
		ActivityStackManager.addListener(listener);
	}

	public void onEventMainThread(ScanResultEvent event) {
		ALog.d("TB_NotificationService", 4, "ScanResultEvent");
		// The counts come from saved access points, not from the event itself.
		List<AccessPoint> scanResults = accessPointScanner.getSavedAccessPoints();

		// A null list leaves the stored counts unchanged.
		if (scanResults != null) {
			int sharedWifiCount = 0;

			for (AccessPoint accessPoint : scanResults) {
				if (accessPoint.isDownloadPassword()) {
					++sharedWifiCount;
				}
			}

			// Near is every entry; shared is the subset flagged by isDownloadPassword. For
			// example, 6 saved with 2 flagged stores 6 and 2.
			DefenderSettings.setNearWifi(MyApp.getAppContext(), scanResults.size());
			DefenderSettings.setSharedWifi(MyApp.getAppContext(), sharedWifiCount);
		}
	}

	public void onEventMainThread(AccessPointHolder accessPointHolder) {
		eventHandler.handleWifiEvent(accessPointHolder);
		notificationHelper.onWifiConnectEvent(accessPointHolder);
		adManager.onEventMainThread(accessPointHolder);
	}

	public void onEventMainThread(StateFlags event) {
		notificationHelper.onWifiStateChangedEvent(event);
		adManager.onEventMainThread(event);
	}

	public void onEventMainThread(WifiDisconnectEvent event) {
		notificationHelper.onWifiDisconnectEvent(event);
	}

	public void onEventMainThread(NetworkChangeEvent event) {
		adManager.onEventMainThread(event);
	}

	public void onEventMainThread(CodeFlags event) {
		notificationHelper.onApWifiStateChangedEvent(event);
	}

	public void onEventMainThread(SpeedTestFinishEvent event) {
		notificationHelper.onSpeedTestFinishEvent(event);
	}

	public void onEventMainThread(ShowResidentNotificationEvent event) {
		notificationHelper.onShowResidentNotificationEvent(event);
	}

}
