/*
 * Runs each upgrade step as an intent handled on the IntentService worker thread: version checks,
 * handling of a finished APK download, hourly notify alarms and install. Static start methods
 * build the action intents, and onHandleIntent dispatches them. onCreate loads the upgrade config
 * and calls UpgradePrefs.clearAll whenever the config version differs from the stored one. After a
 * verified download, notifyNewVersion sets a repeating hourly ACTION_NOTIFY alarm for levels 3 and
 * 4. Each alarm run reads the cached VersionInfo and uses the stored index and time to decide
 * whether to show a notification (level 3) or a global dialog (level 4); it cancels the alarm once
 * no ready version remains.
 */
package mobi.zennora.abc.upgrade;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import hugo.weaving.DebugLog;

import java.util.Calendar;

import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.toolboxlibrary.config.UpgradeConfigManager;
import mobi.zennora.toolboxlibrary.config.jsonbean.UpgradeConfigBean;
import mobi.zennora.toolboxlibrary.util.GooglePlayLauncher;

import org.dragonboy.alog.ALog;

public class UpgradeIntentService extends IntentService {
	
	String tag = "Upgrade.UpgradeIntentService";

	/**
	 * ACTION_NOTIFY is sent only by the alarm from setNotifyAlarm. The others come from the static
	 * start methods, and ACTION_INSTALL_APK also comes from the notification's PendingIntent.
	 */
	private static final String ACTION_UPGRADE_SILENT = "mobi.zennora.abc.upgrade.action.UPGRADE_SLIENT";
	private static final String ACTION_UPGRADE_DISPLAY = "mobi.zennora.abc.upgrade.action.UPGRADE_DISPLAY";
	private static final String ACTION_ON_APK_DOWNLOADED = "mobi.zennora.abc.upgrade.action.ON_APK_DOWNLOADED";
	private static final String ACTION_NOTIFY = "mobi.zennora.abc.upgrade.action.NOTIFY";
	private static final String ACTION_INSTALL_APK = "mobi.zennora.abc.upgrade.ACTION_INSTALL_APK";
	
    /**
     * Supplies the version checks and the cached VersionInfo that every handler reads; it is
     * created in onCreate.
     */
    private VersionHelper checker;
    private UpgradeConfigBean config;
    
    public UpgradeIntentService() {
        super("UpgradeIntentService");
    }
    
	public static void startSilentUpgrade(Context ctx){
		Intent intent = new Intent(ctx, UpgradeIntentService.class);
		intent.setAction(ACTION_UPGRADE_SILENT);
		ctx.startService(intent);
	}
	
	public static void startDisplayUpgrade(Context ctx){
		Intent intent = new Intent(ctx, UpgradeIntentService.class);
		intent.setAction(ACTION_UPGRADE_DISPLAY);
		ctx.startService(intent);
	}
	
	public static void startApkDownloadedHandling(Context ctx){
		Intent intent = new Intent(ctx, UpgradeIntentService.class);
		intent.setAction(ACTION_ON_APK_DOWNLOADED);
		ctx.startService(intent);
	}
	
	public static void startInstallApk(Context ctx){
		Intent intent = new Intent(ctx, UpgradeIntentService.class);
		intent.setAction(ACTION_INSTALL_APK);
		ctx.startService(intent);
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		checker = new VersionHelper(this);
		config = UpgradeConfigManager.getUpgradeConfig(this);
		//version check
		if(UpgradePrefs.getLastConfigVersionCode(this) != config.getVersion()){
			UpgradePrefs.clearAll(this);
			UpgradePrefs.setLastConfigVersionCode(this, config.getVersion());
		}
	}

	
	@Override
	protected void onHandleIntent(Intent intent) {
		if(intent != null){
			String action = intent.getAction();
			if (ACTION_UPGRADE_SILENT.equals(action)) {
				checkVersionBackground();
			} else if (ACTION_UPGRADE_DISPLAY.equals(action)) {
				checkVersionForeground();
            } else if (ACTION_ON_APK_DOWNLOADED.equals(action)) {
            	handleApkDownloaded();
            } else if (ACTION_NOTIFY.equals(action)) {
            	handleNotify();
            } else if (ACTION_INSTALL_APK.equals(action)){
            	handleInstallApk();
            }
		}
	}
   
    private void checkVersionForeground() {
    	ToolBoxAnalytics.sendEvent("CheckVersion", "foreground");
		// Foreground and background checks differ here only in their analytics label and callback
		// type.
		checker.checkVersion(new ServiceCheckCallback(this));
	}


    @DebugLog
	private void checkVersionBackground() {
		ToolBoxAnalytics.sendEvent("CheckVersion", "background");
		checker.checkVersion(new SilentCheckCallback(this));
	}

    /**
     * 下载完成并校验通过后，提示新版本。
     */
	@DebugLog
	private void handleApkDownloaded() {
		// onApkDownloaded checks the file DownloadManager reports and broadcasts on success.
		// isApkReady then checks the versioned path as well, unless the version comes from Google
		// Play.
		VersionInfo info = checker.getCachedInfo();
		if(info != null){
			DownloadHelper downloadHelper = new DownloadHelper(this, info);
			boolean apkReady = downloadHelper.onApkDownloaded();
			if(apkReady){
				if(info.fromGooglePlay || DownloadHelper.isApkReady(this, info)){
					notifyNewVersion(info);
				}else{
					ALog.d(tag, 4, "handleActionOnApkDownloaded but target apk file is invalid");
				}
			}
		}
	}

	
	@DebugLog
	private void handleNotify() {
		ALog.d(tag, 4, "handleActionNotify");
		
		VersionInfo info = checker.getCachedInfo();
		
		if(info != null && (info.fromGooglePlay || DownloadHelper.isApkReady(this, info))){
			
			// Levels other than 3 and 4 show nothing here, but the alarm keeps running.
			int level = config.getNotify().level;
			if(level == 3){
				int lastNotifyIndex = UpgradePrefs.getLastL3NotifyIndex(this);
				// Index -1 means no level-3 notification has been shown yet. The first one appears
				// only during the hour that contains the configured start offset, counted in
				// seconds from midnight. For example, an offset of 36000 gives 10:00, so an alarm
				// run between 10:00 and 10:59 shows it and stores index 0.
				if(lastNotifyIndex == -1){
					int baseDelay = (int) config.getNotify().getLevel3().getTime_notification_start();
					ALog.d(tag, 4, "开始时间：" + baseDelay + " 秒");
					Calendar current = Calendar.getInstance();
					Calendar baseCal = Calendar.getInstance();
					baseCal.set(Calendar.HOUR_OF_DAY, 0);
					baseCal.set(Calendar.MINUTE, 0);
					baseCal.set(Calendar.SECOND, 0);
					baseCal.set(Calendar.MILLISECOND, 0);
					baseCal.add(Calendar.SECOND, baseDelay);
					if(current.get(Calendar.HOUR_OF_DAY) == baseCal.get(Calendar.HOUR_OF_DAY)){
						showUpgradeNotification(true, info);
						UpgradePrefs.setLastL3NotifyIndex(this, 0);
						UpgradePrefs.setLastL3NotifyTime(this, System.currentTimeMillis());
					}
				}else{
					long lastNotifyTime = UpgradePrefs.getLastL3NotifyTime(this);
					long[] intervals = config.getNotify().getLevel3().getTime_notification_interval();
					// The index is clamped into the interval array, so once the last step is
					// reached its interval repeats. For example, with intervals {3600, 86400} in
					// seconds and index 0, a notice shows once more than an hour has passed since
					// the last one. The index then becomes 1 and stays at 1, so after that the
					// notice shows about once a day.
					if(lastNotifyIndex < 0) lastNotifyIndex = 0;
					if(lastNotifyIndex >= intervals.length){
						lastNotifyIndex = intervals.length - 1;
					}
					long interval = intervals[lastNotifyIndex] * 1000;
					long now = System.currentTimeMillis();
					if(now > lastNotifyTime + interval){
						showUpgradeNotification(true, info); 
						lastNotifyIndex ++;
						if(lastNotifyIndex >= intervals.length) lastNotifyIndex = intervals.length - 1;
						ALog.d(tag, 4, "setLastL3NotifyIndex " + lastNotifyIndex);
						ALog.d(tag, 4, "setLastL3NotifyTime " + UpgradeUtils.formatTime(System.currentTimeMillis()));
						UpgradePrefs.setLastL3NotifyIndex(this, lastNotifyIndex);
						UpgradePrefs.setLastL3NotifyTime(this, System.currentTimeMillis());
					}
				}
			}else if(level == 4){
				// Level 4 has no start-hour gate. It uses its own index, time and interval list
				// with the same clamped stepping, and shows the global dialog instead of a
				// notification.
				int lastNotifyIndex = UpgradePrefs.getLastL4NotifyIndex(this);
				long lastNotifyTime = UpgradePrefs.getLastL4NotifyTime(this);
				long[] intervals = config.getNotify().getLevel4().getTime_global_dialog_interval();
				if(lastNotifyIndex < 0) lastNotifyIndex = 0;
				if(lastNotifyIndex >= intervals.length){
					lastNotifyIndex = intervals.length - 1;
				}
				long interval = intervals[lastNotifyIndex] * 1000;
				long now = System.currentTimeMillis();
				if(now > lastNotifyTime + interval){
					showGlobalUpgradeDialog(info);
					lastNotifyIndex ++;
					if(lastNotifyIndex >= intervals.length) lastNotifyIndex = intervals.length - 1;
					UpgradePrefs.setLastL4NotifyIndex(this, lastNotifyIndex);
					UpgradePrefs.setLastL4NotifyTime(this, now);
				}
			}
		}else{
			// With no cached version or no ready APK, the repeating alarm is cancelled so these
			// checks stop.
			cancelNotifyAlarm();
		}
	}


    @DebugLog
    private void handleInstallApk() {
		// 启动apk安装activity
		ALog.d(tag, 4, "handleActionInstallApk");
		VersionInfo info = checker.getCachedInfo();
		// Google Play versions open the store page. Other versions install the file for
		// versionCode, and only after isApkReady has confirmed it.
		if(info != null && (info.fromGooglePlay || DownloadHelper.isApkReady(this, info))){
			if(info.fromGooglePlay){
				GooglePlayLauncher.openStorePage(this);
			}else{
				UpgradeUtils.installApk(this, info.versionCode);
			}
		}
	}
	
    
    
	/* notification alarm ----------------------------------------------------------------------   */
	private void notifyNewVersion(VersionInfo versionInfo) {
		ALog.d(tag, 4, "notifyNewVersion");
		// Records the version being announced before any alarm or notification is set up.
		UpgradePrefs.setLastNotifyVersionCode(this, Integer.valueOf(versionInfo.versionCode));
		int level = config.getNotify().getLevel();
		if (level == 3 || level == 4) {
			// Checking first keeps an existing hourly schedule from being reset by each verified
			// download.
			if (!isNotifyAlarmSet()) {
				setNotifyAlarm();
			}
		}
		// Level 4 also shows an ongoing notification at once (silent false), while level 3 waits
		// for the alarm.
		if(level == 4){
			showUpgradeNotification(false, versionInfo);
		}
	}

	final boolean isNotifyAlarmSet() {
		ALog.d(tag, 4, "isExistNotifyAlarm");
		Intent intent = new Intent(this, UpgradeIntentService.class);
		intent.setAction(ACTION_NOTIFY);
		// Request code 1 and ACTION_NOTIFY must match setNotifyAlarm. FLAG_NO_CREATE returns null
		// instead of creating a PendingIntent, and that null is the existence test.
		PendingIntent pendingIntent = PendingIntent.getService(this, 1, intent,
				PendingIntent.FLAG_NO_CREATE);
		boolean exist = pendingIntent != null;
		if (exist) {
			ALog.d(tag, 4, "NOTIFY alarm has been setted");
		}
		return exist;
	}

	final void cancelNotifyAlarm() {
		ALog.d(tag, 4, "cancleNotifyAlarm");
		Intent intent = new Intent(this, UpgradeIntentService.class);
		intent.setAction(ACTION_NOTIFY);
		PendingIntent pendingIntent = PendingIntent.getService(this, 1, intent,
				PendingIntent.FLAG_NO_CREATE);
		if (pendingIntent != null) {
			AlarmManager alarmManager = (AlarmManager) this
					.getSystemService(Context.ALARM_SERVICE);
			alarmManager.cancel(pendingIntent);
			// Cancelling the PendingIntent as well makes later FLAG_NO_CREATE lookups return null,
			// so isNotifyAlarmSet reports false and a later notifyNewVersion can set the alarm
			// again.
			pendingIntent.cancel();
		}
	}

	private void setNotifyAlarm() {
		ALog.d(tag, 4, "setAlarmNotify");
		Intent intent = new Intent(this, UpgradeIntentService.class);
		intent.setAction(ACTION_NOTIFY);
		PendingIntent pendingIntent = PendingIntent.getService(this, 1, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmManager = (AlarmManager) this
				.getSystemService(Context.ALARM_SERVICE);
		// The first run is 10 seconds from now, then one run every hour with RTC_WAKEUP.
		// handleNotify's intervals are therefore only checked once an hour.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
				System.currentTimeMillis() + 10 * 1000,
				60 * 60 * 1000L, pendingIntent);
	}

	/*------------------ notification begin ---------------------------   */
	
	/**
	 * @param silent 为 true 时通知可被清除，为 false 时通知常驻
	 */
	private void showUpgradeNotification(boolean silent, VersionInfo versionInfo) {

		ALog.d(tag, 4, "showUpgradeNotification");
		
		// Repeats the readiness check itself, so both the alarm path and notifyNewVersion are
		// covered.
		if (versionInfo == null || (!versionInfo.fromGooglePlay && !DownloadHelper.isApkReady(this, versionInfo))) {
			return;
		}
		
		String title = getResources().getString(R.string.update_title_notification);
		String message = getResources().getString(R.string.update_title_notification_slide);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
		builder.setContentTitle(title);
		builder.setContentText(message);
		builder.setAutoCancel(true);
		// silent only controls whether the notice is ongoing: true gives one that can be
		// dismissed, false one that stays.
		builder.setOngoing(silent ? false : true);
		builder.setSmallIcon(R.drawable.icon_homepage_logo);

		Intent intent = new Intent(this, UpgradeIntentService.class);
		intent.setAction(ACTION_INSTALL_APK);
		// Request code 2 keeps this PendingIntent apart from the notify alarm's code 1. Tapping
		// the notice sends ACTION_INSTALL_APK to this service.
		PendingIntent pendingIntent = PendingIntent.getService(this, 2, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentIntent(pendingIntent);
		Notification notification = builder.build();
		NotificationManager nm = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
		// The fixed id 5 means each call replaces the previous upgrade notification instead of
		// adding another one.
		nm.notify(5, notification);
		ToolBoxAnalytics.sendEventWithValue("UpgradeNotification", "show", silent ? 0l : 1l);
	}

	/*---------------- notification end-----------------------------    */
    
	public void showGlobalUpgradeDialog(VersionInfo versionInfo) {
		// Uses the same readiness test as the other handlers, and also acts only at level 4.
		if (versionInfo != null && (versionInfo.fromGooglePlay || DownloadHelper.isApkReady(this, versionInfo))) {
			int level = config.getNotify().getLevel();
			if (level == 4) {
				ALog.d(tag, 4, "showGlobalUpgradeDialog");
				if(versionInfo.fromGooglePlay){
					showGlobalUpgradeFromGpDialog(versionInfo);
				}else{
					showUpgradeDialog(versionInfo);
				}
			}
		}
	}
	
    private void showGlobalUpgradeFromGpDialog(VersionInfo versionInfo) {
    	try{
    		ALog.d(tag, 4, "showGlobalUpgradeFromGPDialog");
    		// Dialog work is posted to the main looper because onHandleIntent runs on a worker
    		// thread.
    		Handler handler = new Handler(Looper.getMainLooper());
    		handler.post(new GpDialogRunnable(this, versionInfo));
    	}catch(Exception ex){
    		ex.printStackTrace();
    	}
	}
    
    private void showUpgradeDialog(VersionInfo versionInfo){
    	try{
    		Handler handler = new Handler(Looper.getMainLooper());
    		handler.post(new ServerDialogRunnable(this, versionInfo));
    	}catch(Exception ex){
    		ex.printStackTrace();
    	}
    }
}
