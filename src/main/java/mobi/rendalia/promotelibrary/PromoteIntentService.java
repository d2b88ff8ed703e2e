package mobi.rendalia.promotelibrary;

import android.app.DownloadManager;
import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import mobi.rendalia.promotelibrary.a.EventNames;
import mobi.rendalia.promotelibrary.a.EventTracker;
import mobi.rendalia.promotelibrary.config.PromoteConfigManager;
import mobi.rendalia.promotelibrary.config.PromoteFiles;
import mobi.rendalia.promotelibrary.config.jsonbean.PromoteConfigBean;
import mobi.rendalia.promotelibrary.config.jsonbean.PromoteConfigBean.LimitBean;
import mobi.rendalia.promotelibrary.config.jsonbean.PromoteConfigBean.NotifyBean;
import mobi.rendalia.promotelibrary.config.jsonbean.PromoteConfigBean.PackagesBean;
import mobi.rendalia.promotelibrary.dal.PromoteDownloadManager;
import mobi.rendalia.promotelibrary.util.AppInstallHelper;
import mobi.rendalia.promotelibrary.util.DownloadManagerHelper;
import mobi.rendalia.promotelibrary.util.NetworkLimiter;
import mobi.rendalia.promotelibrary.util.WeightedRandomPicker;

/**
 * The promote work, one intent at a time: a check fetches the config, downloads the promoted
 * packages and then offers one of them (dialog in or out of the app, notification, installer),
 * each step within its daily limits. An install request installs the downloaded APK or opens the
 * store. Dialogs and notifications are posted to the main thread.
 */
public class PromoteIntentService extends IntentService {

    static final String ACTION_INSTALL_APP = "INSTALL_APP";
    static final String EXTRA_REASON = "reason";
    static final String EXTRA_PACKAGE_NAME = "packageName";
    static final String EXTRA_GP_LINK = "gpLink";
    static final String EXTRA_MARKET_LINK = "marketLink";
    static final String EXTRA_APK_PATH = "apkPath";
    static final String EXTRA_FROM_NOTIFICATION = "fromNotification";

    private Handler mainHandler;
    private PromoteManager promoteManager;
    private PromoteDownloadManager downloadManager;

    public PromoteIntentService() {
        super("PromoteIntentService");
    }

    public static void startCheck(Context context, String reason) {
        Intent intent = new Intent(context, PromoteIntentService.class);
        intent.setAction(ServiceAction.CHECK_VERSION.name());
        intent.putExtra(EXTRA_REASON, reason);
        context.startService(intent);
    }

    public static void startInstallApp(Context context, String packageName, String gpLink,
            String marketLink, String apkPath) {
        context.startService(buildInstallIntent(context, packageName, gpLink, marketLink, apkPath));
    }

    static Intent buildInstallIntent(Context context, String packageName, String gpLink,
            String marketLink, String apkPath) {
        Intent intent = new Intent(context, PromoteIntentService.class);
        intent.setAction(ACTION_INSTALL_APP);
        intent.putExtra(EXTRA_PACKAGE_NAME, packageName);
        intent.putExtra(EXTRA_GP_LINK, gpLink);
        intent.putExtra(EXTRA_MARKET_LINK, marketLink);
        intent.putExtra(EXTRA_APK_PATH, apkPath);
        return intent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PromoteContext.init(getApplicationContext());
        mainHandler = new Handler(Looper.getMainLooper());
        promoteManager = PromoteManager.getInstance(this);
        downloadManager = new PromoteDownloadManager(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        if (ServiceAction.CHECK_VERSION.name().equals(action)) {
            EventTracker.logEvent(EventNames.promoteActionCheck, intent.getStringExtra(EXTRA_REASON));
            checkVersion();
            downloadPackages();
            notifyInstall();
        } else if (ServiceAction.DOWNLOAD_PACKAGES.name().equals(action)) {
            downloadPackages();
        } else if (ServiceAction.NOTIFY.name().equals(action)) {
            notifyInstall();
        } else if (ACTION_INSTALL_APP.equals(action)) {
            installApp(intent);
        }
    }

    private boolean isLimited(PromoteAction action, LimitBean limit) {
        return promoteManager.isLimited(action, limit.getInterval() * 1000L, limit.getMax());
    }

    /** Fetches the remote config; it applies from the next check on. */
    void checkVersion() {
        PromoteConfigBean config = PromoteConfigManager.getConfig(this);
        if (!NetworkLimiter.isNetworkAllowed(this)) {
            EventTracker.logEvent(EventNames.promoteCheckVersionNetworkLimit, "");
        } else if (isLimited(PromoteAction.CHECK_VERSION, config.getCheck().getVersion())) {
            EventTracker.logEvent(EventNames.promoteCheckVersionTimeLimit, "");
        } else {
            promoteManager.setLastTime(PromoteAction.CHECK_VERSION, System.currentTimeMillis());
            EventTracker.logEvent(EventNames.promoteDownloadConfig, String.valueOf(config.getVersion()));
            PromoteConfigManager.fetchRemote(this);
        }
    }

    /** Starts a DownloadManager download for each promoted package that isn't installed or on disk. */
    void downloadPackages() {
        PromoteConfigBean config = PromoteConfigManager.getConfig(this);
        if (!NetworkLimiter.isNetworkAllowed(this)) {
            EventTracker.logEvent(EventNames.promoteDownloadPackageNetworkLimit, "");
            return;
        }
        if (isLimited(PromoteAction.DOWNLOAD_PACKAGE, config.getDownload())) {
            EventTracker.logEvent(EventNames.promoteDownloadPackageTimeLimit, "");
            return;
        }
        if (!config.isValid()) {
            EventTracker.logEvent(EventNames.promoteDownloadPackageConfigValid, String.valueOf(config.getVersion()));
            return;
        }
        boolean started = false;
        for (PackagesBean bean : config.getPackages()) {
            String packageName = bean.getPackageName();
            if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(bean.getUrl())
                    || !AppInstallHelper.needsUpdate(this, packageName, bean.getVersionCode())) {
                continue;
            }
            EventTracker.logEvent(EventNames.promoteDownloadPackageNewsPackage, packageName);
            if (downloadManager.isDownloadVerified(packageName, bean.getVersionCode(), bean.getMd5())) {
                continue;
            }
            if (downloadManager.isDownloadInProgress(packageName, bean.getUrl())) {
                EventTracker.logEvent(EventNames.promoteDownloadTaskHasSubmit, packageName);
                continue;
            }
            EventTracker.logEvent(EventNames.promoteDownloadPackageNeedDownload, packageName);
            boolean enabled = runOnMain(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return DownloadManagerHelper.checkDownloadManager(getApplicationContext());
                }
            });
            EventTracker.logEvent(EventNames.promoteDownloadManagerEnable, String.valueOf(enabled));
            if (!enabled) {
                return;
            }
            File dir = PromoteFiles.getDownloadDir(this);
            if (dir == null || (!dir.exists() && !PromoteFiles.createDownloadDir(this))) {
                PromoteLog.error("no download dir");
                return;
            }
            File apk = new File(dir, packageName + "_" + bean.getVersionCode() + ".apk");
            if (apk.exists()) {
                apk.delete();
            }
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(bean.getUrl()));
            request.setDestinationUri(Uri.fromFile(apk));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
            request.setVisibleInDownloadsUi(false);
            DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            long downloadId = dm.enqueue(request);
            downloadManager.saveEntity(packageName, bean.getVersionCode(), downloadId, bean.getUrl());
            EventTracker.logEvent(EventNames.promoteStartDownloadApk, packageName + "_" + bean.getUrl());
            started = true;
        }
        if (started) {
            promoteManager.setLastTime(PromoteAction.DOWNLOAD_PACKAGE, System.currentTimeMillis());
        }
    }

    /** Picks one package that isn't installed yet and offers it through the allowed channels. */
    void notifyInstall() {
        PromoteConfigBean config = PromoteConfigManager.getConfig(this);
        NotifyBean notify = config.getNotify();
        if (isLimited(PromoteAction.NOTIFY_INSTALL, notify)) {
            EventTracker.logEvent(EventNames.promoteNotifyInstallTimeLimit, "");
            return;
        }
        if (!config.isValid()) {
            EventTracker.logEvent(EventNames.promoteNotifyInstallConfigValid, String.valueOf(config.getVersion()));
            return;
        }
        if (!PromoteConfigManager.isAnyNotifyShown()) {
            EventTracker.logEvent(EventNames.promoteNotifyInstallNotifyAllow, "false");
            return;
        }
        List<PackagesBean> candidates = new ArrayList<PackagesBean>();
        for (PackagesBean bean : config.getPackages()) {
            if (!TextUtils.isEmpty(bean.getPackageName())
                    && AppInstallHelper.needsUpdate(this, bean.getPackageName(), bean.getVersionCode())) {
                EventTracker.logEvent(EventNames.promoteNotifyInstallNewPackage, bean.getPackageName());
                candidates.add(bean);
            }
        }
        EventTracker.logEvent(EventNames.promoteNotifyInstallNeedNotify, String.valueOf(candidates.size()));
        PackagesBean bean = candidates.isEmpty() ? null : new WeightedRandomPicker(candidates).pick();
        if (bean == null) {
            return;
        }
        EventTracker.logEvent(EventNames.promoteNotifyInstallPackageValid, bean.getPackageName());
        promoteManager.setLastTime(PromoteAction.NOTIFY_INSTALL, System.currentTimeMillis());

        if (notify.getAppInner().isShow()) {
            if (!PromoteSdk.isForeground) {
                EventTracker.logEvent(EventNames.promoteShowAppInnerDialogForegroundLimit, bean.getPackageName());
            } else if (isLimited(PromoteAction.APP_INNER_DIALOG, notify.getAppInner())) {
                EventTracker.logEvent(EventNames.promoteShowAppInnerDialogTimeLimit, bean.getPackageName());
            } else {
                promoteManager.setLastTime(PromoteAction.APP_INNER_DIALOG, System.currentTimeMillis());
                mainHandler.post(new PackageDialogTask(this, bean, true, true));
            }
        }
        if (notify.getAppOuter().isShow()) {
            if (PromoteSdk.isForeground) {
                EventTracker.logEvent(EventNames.promoteShowAppOuterDialogForegroundLimit, bean.getPackageName());
            } else if (isLimited(PromoteAction.APP_OUTER_DIALOG, notify.getAppOuter())) {
                EventTracker.logEvent(EventNames.promoteShowAppOuterDialogTimeLimit, bean.getPackageName());
            } else {
                promoteManager.setLastTime(PromoteAction.APP_OUTER_DIALOG, System.currentTimeMillis());
                mainHandler.post(new PackageDialogTask(this, bean, true, false));
            }
        }
        if (notify.getNotification().isShow()) {
            if (isLimited(PromoteAction.NOTIFICATION, notify.getNotification())) {
                EventTracker.logEvent(EventNames.promoteShowNotificationTimeLimit, bean.getPackageName());
            } else {
                mainHandler.post(new PackageIconLoader(this, bean, false));
            }
        }
        if (notify.getInstall().isShow()) {
            String apkPath = findApkPath(bean);
            if (apkPath == null) {
                return;
            }
            if (isLimited(PromoteAction.INSTALL_APP, notify.getInstall())) {
                EventTracker.logEvent(EventNames.promoteShowInstallAppTimeLimit, bean.getPackageName());
            } else {
                promoteManager.setLastTime(PromoteAction.INSTALL_APP, System.currentTimeMillis());
                EventTracker.logEvent(EventNames.promoteShowInstallApp, bean.getPackageName());
                AppInstallHelper.installApkFile(this, new File(apkPath));
            }
        }
    }

    /**
     * Shows the install notification with the package's icon. Tapping it installs or opens the
     * store; removing it is reported through PromoteReceiver. force skips the daily limit.
     */
    public void showNotification(boolean force, PackagesBean bean, Bitmap icon) {
        String packageName = bean.getPackageName();
        if (!force && isLimited(PromoteAction.NOTIFICATION, PromoteConfigManager.getConfig(this).getNotify().getNotification())) {
            EventTracker.logEvent(EventNames.promoteShowNotificationTimeLimit, packageName);
            return;
        }
        java.util.Locale locale = java.util.Locale.getDefault();
        String title = pickLocalizedText(locale.getLanguage(), locale.getCountry(),
                bean.getTitle().getLanguageList(), bean.getTitle().getDefaultX());
        String message = pickLocalizedText(locale.getLanguage(), locale.getCountry(),
                bean.getMessage().getLanguageList(), bean.getMessage().getDefaultX());

        NotificationIds ids = NotificationIdRegistry.getNotificationIds(packageName);
        Intent click = buildInstallIntent(this, packageName, bean.getGooglePlayLink(),
                bean.getMarketLink(), findApkPath(bean));
        click.putExtra(EXTRA_FROM_NOTIFICATION, true);
        PendingIntent contentIntent = PendingIntent.getService(this, ids.requestCode, click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Intent delete = new Intent(this, PromoteReceiver.class);
        delete.setAction("ActionNotificationDelete");
        delete.putExtra("packageName", packageName);
        PendingIntent deleteIntent = PendingIntent.getBroadcast(this, ids.requestCode, delete,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(getApplicationInfo().icon)
                .setLargeIcon(icon)
                .setContentTitle(Html.fromHtml(title))
                .setContentText(Html.fromHtml(message))
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .setDeleteIntent(deleteIntent);
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(ids.notificationId, builder.build());
        NotificationIdRegistry.putNotificationIds(packageName, ids);
        promoteManager.setLastTime(PromoteAction.NOTIFICATION, System.currentTimeMillis());
        EventTracker.logEvent(EventNames.promoteShowNotification, packageName);
    }

    private void installApp(Intent intent) {
        String packageName = intent.getStringExtra(EXTRA_PACKAGE_NAME);
        String apkPath = intent.getStringExtra(EXTRA_APK_PATH);
        if (intent.getBooleanExtra(EXTRA_FROM_NOTIFICATION, false)) {
            EventTracker.logEvent(EventNames.promoteNotificationClick, packageName);
        }
        EventTracker.logEvent(EventNames.promoteActionInstallApp, packageName);
        if (!TextUtils.isEmpty(apkPath) && new File(apkPath).exists()) {
            EventTracker.logEvent(EventNames.promoteInstallAPK, packageName);
            AppInstallHelper.installApkFile(this, new File(apkPath));
        } else {
            EventTracker.logEvent(EventNames.promoteJumpLink, packageName);
            AppInstallHelper.openMarketOrUrl(this, packageName,
                    intent.getStringExtra(EXTRA_GP_LINK), intent.getStringExtra(EXTRA_MARKET_LINK));
        }
    }

    /**
     * The text for language and country, else for the language alone, else the default.
     */
    public String pickLocalizedText(String language, String country,
            List<PackagesBean.LanguageListBean> languages, String defaultText) {
        String languageOnly = null;
        if (languages != null) {
            for (PackagesBean.LanguageListBean item : languages) {
                if (item == null || item.getText() == null || !TextUtils.equals(
                        lower(item.getLanguage()), lower(language))) {
                    continue;
                }
                if (TextUtils.equals(lower(item.getCountry()), lower(country))) {
                    return item.getText();
                }
                if (languageOnly == null && TextUtils.isEmpty(item.getCountry())) {
                    languageOnly = item.getText();
                }
            }
        }
        if (languageOnly != null) {
            return languageOnly;
        }
        return defaultText == null ? "" : defaultText;
    }

    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase(java.util.Locale.US);
    }

    /** Path of the package's downloaded APK that passed the md5 check, or null. */
    public String findApkPath(PackagesBean bean) {
        if (!downloadManager.isDownloadVerified(bean.getPackageName(), bean.getVersionCode(), bean.getMd5())) {
            return null;
        }
        File file = downloadManager.getDownloadedFile(bean.getPackageName(), bean.getVersionCode());
        return file == null ? null : file.getAbsolutePath();
    }

    /** Runs the call on the main thread and waits for it (directly when already there). */
    private <T> T runOnMain(Callable<T> call) {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return call.call();
            }
            FutureTask<T> task = new FutureTask<T>(call);
            mainHandler.post(task);
            return task.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
