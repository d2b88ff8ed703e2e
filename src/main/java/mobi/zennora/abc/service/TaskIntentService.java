package mobi.zennora.abc.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import de.greenrobot.event.EventBus;
import mobi.zennora.abc.a.WifiBeanC;
import mobi.zennora.abc.a.WifiBeanB;
import mobi.zennora.abc.bll.helper.notification.NotificationHelper;
import mobi.zennora.abc.bll.helper.splash.SplashImageHelper;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.toolboxlibrary.appbiz.AppBizHandler;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.toolboxlibrary.config.ResultConfigManager;
import mobi.zennora.toolboxlibrary.config.ToolboxConfigManager;
import mobi.zennora.toolboxlibrary.config.UpgradeConfigManager;
import mobi.zennora.wifilibrary.blacklist.ApDataHelper;

import org.dragonboy.alog.ALog;
import org.dragonboy.util.PrefUtil;

/**
 * IntentService that handles one action per start intent, in arrival order, on its worker thread.
 * Actions that post to handler run on the main thread instead. Unknown actions are ignored.
 */
public class TaskIntentService extends IntentService {
	/**
	 * Created with no looper argument, so it binds to the thread that constructs the service,
	 * which is the main thread. Runnables posted here do not run on the worker.
	 */
	private Handler handler = new Handler();
	private final static String ACTION_GET_SERVER_TIME =
		"mobi.zennora.abc.service.action.GET_SERVER_TIME";
	private final static String ACTION_DOWNLOAD_CONFIGS =
		"mobi.zennora.abc.service.action.DOWNLOAD_CONFIGS";
	private final static String ACTION_DOWNLOAD_SCANNED_AND_DB =
		"mobi.zennora.abc.service.action.DOWNLOAD_SCANNED_AND_DB";
	private final static String ACTION_GET_SPLASH_IMAGE =
		"mobi.zennora.abc.service.action.GET_SPLASH_IMAGE";
	public final static String ACTION_KEYBOARD_NOTIFICATION =
		"mobi.zennora.abc.service.action.KEYBOARD_NOTIFICATION";
	private final static String ACTION_UPLOAD_AP =
		"mobi.zennora.abc.service.action.UPLOAD_AP";
	private final static String ACTION_CONNECT_COUNT_REPORT =
		"mobi.zennora.abc.service.action.CONNECT_COUNT_REPORT";
	private final static String CONNECT_COUNT_REPORT =
		"last_time_connect_count_report";

	public static void startActionGetServerTime(Context context) {
		try {
			Intent t = new Intent(context, TaskIntentService.class);
			t.setAction(ACTION_GET_SERVER_TIME);
			context.startService(t);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void startActionDownloadConfigs(Context context) {
		try {
			Intent t = new Intent(context, TaskIntentService.class);
			t.setAction(ACTION_DOWNLOAD_CONFIGS);
			context.startService(t);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void startActionUploadAp(Context context) {
		try {
			Intent t = new Intent(context, TaskIntentService.class);
			t.setAction(ACTION_UPLOAD_AP);
			context.startService(t);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void startActionDownloadScannedAndDb(Context context) {
		try {
			Intent t = new Intent(context, TaskIntentService.class);
			t.setAction(ACTION_DOWNLOAD_SCANNED_AND_DB);
			context.startService(t);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void startActionGetSplashImage(Context context) {
		try {
			Intent t = new Intent(context, TaskIntentService.class);
			t.setAction(ACTION_GET_SPLASH_IMAGE);
			context.startService(t);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void startActionConnectCountReport(Context context) {
		try {
			long last = PrefUtil.getLong(context, CONNECT_COUNT_REPORT,
										 0);
			long now = System.currentTimeMillis();

			// The check is strictly greater than. With last at its default of 0, the first call
			// passes whenever now exceeds the interval.
			if (now > last + AppConfigManager.getAppConfig(context).getInterval()
					.getConnectCountReport()) {
				ALog.d("TB_TaskIntentService", 4,
					   "startActionConnectCountReport");
				Intent t = new Intent(context, TaskIntentService.class);
				t.setAction(ACTION_CONNECT_COUNT_REPORT);
				context.startService(t);
				// The time is stored when the service is started, not when the upload finishes. A
				// failed upload still waits a full interval before the next report.
				PrefUtil.putLong(context, CONNECT_COUNT_REPORT, now);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike the other starters this is not wrapped, so startService exceptions reach the caller.
	 */
	public static void startActionKeyboardNotification(Context context) {
		Intent intent = new Intent(context, TaskIntentService.class);
		intent.setAction(ACTION_KEYBOARD_NOTIFICATION);
		context.startService(intent);
	}

	public TaskIntentService() {
		super("TaskIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent != null) {
			final String action = intent.getAction();

			if (ACTION_GET_SERVER_TIME.equals(action)) {
				handler.post(new FetchAdConfigRunnable(this));
			} else if (ACTION_DOWNLOAD_CONFIGS.equals(action)) {
				handler.post(new CheckConfigsRunnable(this));
			} else if (ACTION_UPLOAD_AP.equals(action)) {
				handleUploadAp();
			} else if (ACTION_CONNECT_COUNT_REPORT.equals(action)) {
				handleConnectCountReport();
			} else if (ACTION_DOWNLOAD_SCANNED_AND_DB.equals(action)) {
				handleDownloadScannedAndDb();
			} else if ("mobi.zennora.abc.action.ACTION_POP_AD_DIALOG".equalsIgnoreCase(action)) {
				handler.post(new DoNothingRunnable(this));
			} else if (ACTION_GET_SPLASH_IMAGE.equals(action)) {
				handler.post(new HelperTaskRunnable(this));
			} else if ("mobi.zennora.adlibrary.service.action.REFRESH_AD".equals(action)) {
				int slotId = intent.getIntExtra("slotId", -1);

				// -1 means the extra is missing. In that case no event is posted, but the id is
				// still logged.
				if (slotId != -1) {
					WifiBeanB bean = new WifiBeanB();
					bean.signalVersion = slotId;
					EventBus.getDefault().post(bean);
				}

				ALog.d("TB_TaskIntentService", 4,
					   "refresh ad slot Id is " + slotId);
			} else if ("mobi.zennora.adlibrary.service.action.CANCEL_AD".equals(action)) {
				int slotId = intent.getIntExtra("slotId", -1);

				if (slotId != -1) {
					WifiBeanC bean = new WifiBeanC();
					bean.signalVersion = slotId;
					EventBus.getDefault().post(bean);
				}

				ALog.d("TB_TaskIntentService", 4,
					   "cancel ad slot Id is " + slotId);
			} else if ("mobi.zennora.adlibrary.service.action_REPORT_AD_COUNT".equals(action)) {
				// slotId may be -1 here and is still sent in the report.
				int slotId = intent.getIntExtra("slotId", -1);
				Bundle data = intent.getBundleExtra("data");

				if (data != null) {
					int count = data.getInt("ad_count", -1);
					ToolBoxAnalytics.sendEvent("PlacementAdCount",
											   slotId + " ad count: " + count);
				}
			} else if ("mobi.zennora.adlibrary.service.action_REPORT_AD_CONFIG_VERSION".equals(action)) {
				Bundle data = intent.getBundleExtra("data");

				if (data != null) {
					String version = data.getString("adlibrary_config_version", "");
					ToolBoxAnalytics.sendEvent("CurrentAdConfigVersion", version);
				}
			} else if (ACTION_KEYBOARD_NOTIFICATION.equals(action)) {
				NotificationHelper.showSwiftKeyboardNotification(this);
			}
		}
	}

	final void runHelperTask() {
		new SplashImageHelper(this).fetchSplashConfig();
	}

	/**
	 * Refreshes all four configs at most once per check-config interval. The default last time of
	 * 0 lets the first call through.
	 */
	final void checkConfigs() {
		long checkConfigThresholdInMills = AppConfigManager.getAppConfig(this).getInterval()
										   .getCheckConfig();
		long checkConfigLast = PrefUtil.getLong(this,
												"last_time_check_config", 0);
		long now = System.currentTimeMillis();
		boolean checkConfigAllowed = (now - checkConfigLast >=
									  checkConfigThresholdInMills);

		if (!checkConfigAllowed) {
			ALog.d("TB_TaskIntentService", 4,
				   "DownloadConfigs time limit");
			return;
		}

		// The timestamp is written before the resets. A reset that throws still counts toward the
		// interval, and the managers after it are skipped until the next interval.
		PrefUtil.putLong(this, "last_time_check_config", now);
		AppConfigManager.resetConfig(this);
		UpgradeConfigManager.resetConfig(this);
		ResultConfigManager.resetConfig(this);
		ToolboxConfigManager.resetConfig(this);
	}

	final void doNothing() {

	}

	final void fetchAdConfig() {
		// Despite the method name, this requests server time. The result goes to
		// ServerTimeCallback.
		new AppBizHandler(this).requestServerTime(new ServerTimeCallback(this));
	}

	private void handleDownloadScannedAndDb() {
		ALog.i("TB_TaskIntentService", 4,
			   "handleActionDownloadScannedAndDb");
		new ApDataHelper(getApplicationContext()).syncAccessPoints(null, null);
	}

	private void handleConnectCountReport() {
		ALog.i("TB_TaskIntentService", 4,
			   "handleActionConnectCountReport");
		new ApDataHelper(getApplicationContext())
		.uploadConnectCounts();
	}

	private void handleUploadAp() {
		ALog.i("TB_TaskIntentService", 4,
			   "handleActionUploadAp");
		new ApDataHelper(getApplicationContext()).uploadUnsyncedAccessPoints();
	}
}
