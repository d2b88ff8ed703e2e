/*
 * Keeps per-action usage counters and the saved SDK configuration. Each PromoteAction has its own
 * PromotePrefs store, named after the enum constant, which records when the action last ran and
 * how often it ran today. isLimited combines both with a caller's interval and daily maximum to
 * decide whether the action may run now. The configuration is cached in memory and persisted as
 * JSON in the "PromotePref" preferences, so getConfig can restore it in a later process.
 */
package mobi.rendalia.promotelibrary;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Date;

import mobi.rendalia.promotelibrary.config.ConfigParams;
import mobi.rendalia.promotelibrary.util.PromotePrefs;

public class PromoteManager {
	/**
	 * Created on the first getInstance call and returned by every later one.
	 */
	private static PromoteManager instance = null;
	private final Context context;

	private ConfigParams config;

	private PromotePrefs checkVersionCounter;
	private PromotePrefs downloadPackageCounter;
	private PromotePrefs notifyInstallCounter;
	private PromotePrefs appInnerDialogCounter;
	private PromotePrefs appOuterDialogCounter;
	private PromotePrefs notificationCounter;
	private PromotePrefs installAppCounter;

	/**
	 * The context of the first call is the one kept; later calls ignore their argument.
	 */
	public static PromoteManager getInstance(Context context) {
		if (instance == null) {
			instance = new PromoteManager(context);
		}
		return instance;
	}

	public PromoteManager(Context context) {
		// Holding the application context means an activity passed in is not retained by this
		// long-lived object.
		this.context = context.getApplicationContext();

		checkVersionCounter = new PromotePrefs(this.context,
				PromoteAction.CHECK_VERSION.name());
		downloadPackageCounter = new PromotePrefs(this.context,
				PromoteAction.DOWNLOAD_PACKAGE.name());
		notifyInstallCounter = new PromotePrefs(this.context,
				PromoteAction.NOTIFY_INSTALL.name());
		appInnerDialogCounter = new PromotePrefs(this.context,
				PromoteAction.APP_INNER_DIALOG.name());
		appOuterDialogCounter = new PromotePrefs(this.context,
				PromoteAction.APP_OUTER_DIALOG.name());
		notificationCounter = new PromotePrefs(this.context,
				PromoteAction.NOTIFICATION.name());
		installAppCounter = new PromotePrefs(this.context,
				PromoteAction.INSTALL_APP.name());
	}

	/**
	 * Returns today's count for the action from its store; a key without a case here gives 0.
	 */
	public int getCount(PromoteAction key) {
		int count = 0;
		switch (key) {
		case CHECK_VERSION:
			count = checkVersionCounter.getTodayTimes();
			break;
		case DOWNLOAD_PACKAGE:
			count = downloadPackageCounter.getTodayTimes();
			break;
		case NOTIFY_INSTALL:
			count = notifyInstallCounter.getTodayTimes();
			break;
		case APP_INNER_DIALOG:
			count = appInnerDialogCounter.getTodayTimes();
			break;
		case APP_OUTER_DIALOG:
			count = appOuterDialogCounter.getTodayTimes();
			break;
		case NOTIFICATION:
			count = notificationCounter.getTodayTimes();
			break;
		case INSTALL_APP:
			count = installAppCounter.getTodayTimes();
			break;
		default:
			break;
		}
		return count;
	}

	/**
	 * Reads the last recorded time from the action's store, or 0 for a key without a case.
	 */
	public long getLastTime(PromoteAction key) {
		long lastTime = 0;
		switch (key) {
		case CHECK_VERSION:
			lastTime = checkVersionCounter.getLastTime();
			break;
		case DOWNLOAD_PACKAGE:
			lastTime = downloadPackageCounter.getLastTime();
			break;
		case NOTIFY_INSTALL:
			lastTime = notifyInstallCounter.getLastTime();
			break;
		case APP_INNER_DIALOG:
			lastTime = appInnerDialogCounter.getLastTime();
			break;
		case APP_OUTER_DIALOG:
			lastTime = appOuterDialogCounter.getLastTime();
			break;
		case NOTIFICATION:
			lastTime = notificationCounter.getLastTime();
			break;
		case INSTALL_APP:
			lastTime = installAppCounter.getLastTime();
			break;
		default:
			break;
		}
		return lastTime;
	}

	/**
	 * isLimited only reads, so an action's time is recorded only through this call to the store's
	 * recordShowTime.
	 */
	public void setLastTime(PromoteAction key, long time) {
		switch (key) {
		case CHECK_VERSION:
			checkVersionCounter.recordShowTime(time);
			break;
		case DOWNLOAD_PACKAGE:
			downloadPackageCounter.recordShowTime(time);
			break;
		case NOTIFY_INSTALL:
			notifyInstallCounter.recordShowTime(time);
			break;
		case APP_INNER_DIALOG:
			appInnerDialogCounter.recordShowTime(time);
			break;
		case APP_OUTER_DIALOG:
			appOuterDialogCounter.recordShowTime(time);
			break;
		case NOTIFICATION:
			notificationCounter.recordShowTime(time);
			break;
		case INSTALL_APP:
			installAppCounter.recordShowTime(time);
			break;
		default:
			break;
		}
	}

	/**
	 * Returns true when the action should be skipped. The count check is strict: with maxTimes 3,
	 * a count of 3 passes and a count of 4 is limited. With an interval of 3,600,000 ms and the
	 * last run 1,800,000 ms ago, the action is limited. A last time of 0 passes any realistic
	 * interval. Nothing is recorded here.
	 */
	public boolean isLimited(PromoteAction key, long intervalMs, int maxTimes) {
		// PromoteSdk.limitsDisabled turns off both checks.
		if (PromoteSdk.limitsDisabled) {
			return false;
		}

		int counted = getCount(key);
		if (counted > maxTimes) {
			PromoteLog.error("超过最大次数了 %s, %d, %d", key.name(), counted, maxTimes);
			return true;
		}
		// Wall-clock time is compared, so a change to the device clock shifts the interval check.
		long nowMillis = System.currentTimeMillis();
		long lastTime = getLastTime(key);

		boolean lessThanInterval = (nowMillis - lastTime) < intervalMs;
		if (lessThanInterval) {
			PromoteLog.error("时间太短 %s, %s, %s", key.name(),
					new Date(nowMillis).toGMTString(),
					new Date(lastTime).toGMTString());
			return true;
		}

		return false;
	}

	public void saveConfig(ConfigParams config) {
		// The in-memory copy is set before writing, so it stays current even if persisting fails.
		this.config = config;
		try {
			SharedPreferences.Editor editor = context.getSharedPreferences("PromotePref",
					Context.MODE_PRIVATE).edit();
			Gson gson = new Gson();
			editor.putString("urlConfig",
					gson.toJson(config, ConfigParams.class));
			// commit writes synchronously and blocks the calling thread until the write finishes.
			editor.commit();
		} catch (Exception e) {
			PromoteLog.error(e.getMessage() + "");
		}
	}

	public ConfigParams getConfig() {
		// Preferences are read only while no config is cached, and a successful read is kept for
		// later calls.
		if (this.config == null) {
			try {
				SharedPreferences pref = context.getSharedPreferences(
						"PromotePref", Context.MODE_PRIVATE);
				// When nothing is stored, the empty default makes Gson return null, so config
				// stays null and the read is retried on the next call.
				String strConfig = pref.getString("urlConfig", "");
				Gson gson = new Gson();
				this.config = gson.fromJson(strConfig, ConfigParams.class);
			} catch (Exception e) {
				PromoteLog.error(e.getMessage() + "");
			}
		}
		return this.config;
	}
}
