/*
 * Runs the launch screen: onCreate shows a splash image, schedules a delayed message to a handler
 * two seconds out and starts two background tasks. The package-private final methods do the
 * startup work for other classes in this package to trigger. setupAppData reports a download,
 * starts service actions and schedules first-launch, share-image and gift-config work.
 * buildAppConfig copies server settings out of the app config, runDeferredTasks queues two more
 * runnables in the background, and openNextScreen picks the guide or main screen and finishes.
 * onDestroy clears every pending handler message and runnable before dropping the handler.
 */
package mobi.zennora.abc.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.volley.VolleySingleton;

import java.util.concurrent.atomic.AtomicBoolean;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.bll.helper.FloatingWindowHelper;
import mobi.zennora.abc.bll.helper.LauncherHelper;
import mobi.zennora.abc.bll.helper.splash.SplashImageHelper;
import mobi.zennora.abc.bll.helper.splash.SplashImageListener;
import mobi.zennora.abc.dal.setting.AppSettings;
import mobi.zennora.abc.event.ShowResidentNotificationEvent;
import mobi.zennora.abc.service.TaskIntentService;
import mobi.zennora.abc.share.ShareHelper;
import mobi.zennora.abc.support.BitmapUtils;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.toolboxlibrary.config.jsonbean.AppConfigBean;
import mobi.zennora.toolboxlibrary.dal.jsonbean.SystemProtocol;
import mobi.zennora.toolboxlibrary.analytics.AvazuTracker;
import mobi.zennora.wifilibrary.config.ServerConfig;

import org.dragonboy.AppContext;
import org.dragonboy.TaskRunner;
import org.dragonboy.util.PrefUtil;
import org.dragonboy.util.StringUtils;
import de.greenrobot.event.EventBus;

public class SplashActivity extends FragmentActivity {
    private final String tag = "SplashActivity";
    FloatingWindowHelper helper;
    private ImageView splashImage;

    /**
     * Reset to false in onCreate. As an AtomicBoolean, it can be read and set atomically from
     * tasks running off the main thread.
     */
    final AtomicBoolean navigated = new AtomicBoolean(false);
    final Runnable startupTask = new SplashAdRunnable(SplashActivity.this);

    final Runnable giftConfigTask = new SplashGiftConfigLoader(SplashActivity.this);

    private Runnable adTask = new SplashInitRunnable(SplashActivity.this);
    private Runnable promoTask = new SplashStartRunnable(SplashActivity.this);

    @SuppressLint("HandlerLeak")
    private Handler handler = new SplashWaitHandler(SplashActivity.this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        findViews();

        loadSplashImage();

        // The delay is in milliseconds, so message 0 reaches the handler about two seconds after
        // creation unless onDestroy removes it first.
        handler.sendEmptyMessageDelayed(0, 2000);

        navigated.set(false);

        TaskRunner.runAsync(adTask);

        TaskRunner.runAsync(promoTask);
    }

    final void setupAppData() {
        AvazuTracker.reportDownload(SplashActivity.this);

        TaskIntentService.startActionGetServerTime(AppContext.get());
        TaskIntentService.startActionDownloadConfigs(MyApp.getAppContext());

        helper = new FloatingWindowHelper(SplashActivity.this);
        if (AppSettings.isResidentNotificationEnabled(SplashActivity.this)){
            EventBus.getDefault().post(new ShowResidentNotificationEvent());
        }
        if (PrefUtil.getBoolean(SplashActivity.this,
                "first_launch", true)) {
            // The flag is cleared before the first-launch work is posted, so that work is
            // scheduled only once; a later launch reads false.
            PrefUtil.putBoolean(SplashActivity.this, "first_launch", false);
            // Posted on the handler 50 ms later, so it is dropped if onDestroy clears the handler
            // before then.
            handler.postDelayed(new FirstLaunchRunnable(SplashActivity.this), 50);

        }

        final String cdnUrl = AppConfigManager.getAppConfig(this).getCdnUrl().getInviteAllImage();


        // Hashing the URL gives a fixed file name per URL. The same CDN image keeps the same name
        // across launches, while a new URL gets a new name.
        ShareHelper.setImageFileName(StringUtils.md5(cdnUrl));
        ShareHelper.downloadShareImage(this, cdnUrl);

        long lastTime = PrefUtil.getLong(SplashActivity.this,
                "gift_get_config_time");

        long currentTime = System.currentTimeMillis();

        // refresh the gift config at most once a day
        if (currentTime - lastTime >= 86400000L) {
            // The time is stored before the tasks start, so even if they fail the next attempt
            // waits a full day. For example, a last run at hour 0 means a launch at hour 23 skips,
            // while hour 24 or later runs again.
            PrefUtil.putLong(SplashActivity.this,
                    "gift_get_config_time", currentTime);
            TaskRunner.runAsync(giftConfigTask);
            TaskRunner.runAsync(new SplashGiftVersionSaver(SplashActivity.this));
        }

        Boolean isFree = PrefUtil
                .getFlag(SplashActivity.this,
                        "gift_config_version_key");
        boolean have_sign_down = PrefUtil
                .getFlag(SplashActivity.this, "gift_gif_first_use");
        // startupTask is skipped only when both flags are true; either flag being false starts it.
        if (!have_sign_down || !isFree) {
            TaskRunner.runAsync(startupTask);
        }
        reportLauncherPackage();
    }

    private void reportLauncherPackage() {
        // Any exception from reading the launcher is swallowed so it cannot interrupt startup, and
        // a null or empty package name sends nothing.
        try {
            String launcher = new LauncherHelper(this).getLauncherPackage();
            if (!TextUtils.isEmpty(launcher)) {
                ToolBoxAnalytics.sendDailyOpdEvent(SplashActivity.this, "LauncherPkgName", launcher);
            }
        } catch (Exception ex) {
        }
    }

    private void findViews() {
        splashImage = (ImageView) findViewById(R.id.imageView);
    }

    private void loadSplashImage() {
        if (splashImage != null) {
            SplashImageHelper splashImageHelper = new SplashImageHelper(SplashActivity.this);
            SystemProtocol.SplashImageRespItem activeImage = splashImageHelper.getActiveSplashImage();

            // With an active server image, the image is fetched through Volley's image loader.
            // Otherwise the bundled logo is decoded, and if decoding yields null the resource is
            // set directly.
            if (activeImage != null) {
                VolleySingleton.getInstance(this).getImageLoader().get(activeImage.url, new SplashImageListener(splashImage, this));
            } else {
                Bitmap b = BitmapUtils.decodeBitmap(getResources(), R.drawable.splash_logo);
                if (b != null) {
                    splashImage.setImageBitmap(b);
                } else {
                    splashImage.setImageResource(R.drawable.splash_logo);
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending message and runnable, including the delayed message 0
        // and any first-launch runnable. Afterwards handler is null, so nothing may post to it
        // after this point.
        handler.removeCallbacksAndMessages(null);
        handler = null;

        super.onDestroy();
    }

    /**
     * Builds a fresh ServerConfig on each call and returns it without keeping it. Only the listed
     * switch, interval, CDN and protocol values are copied.
     */
    final ServerConfig buildAppConfig() {
        ServerConfig appConfig = new ServerConfig();
        AppConfigBean appConfigManager = AppConfigManager.getAppConfig(getApplicationContext());
        appConfig.getSwitchConfig().downloadPasswordEnabled = appConfigManager.getTbSwitch().downloadPasswordEnable;
        appConfig.getIntervalConfig().checkDBSpace = appConfigManager.getInterval().checkDBSpace;
        appConfig.getCdnConfig().testWlan = appConfigManager.getCdnUrl().getTestWlan();
        appConfig.getProtocolConfig().wifiShare = appConfigManager.getProtocolUrl().getWifiShare();
        appConfig.getProtocolConfig().mapWifiLocation = appConfigManager.getProtocolUrl().getMapWifiLocation();
        appConfig.getProtocolConfig().mapWifiPwd = appConfigManager.getProtocolUrl().getMapWifiPwd();
        appConfig.getProtocolConfig().report = appConfigManager.getProtocolUrl().getReport();
        appConfig.getProtocolConfig().wifiInfo = appConfigManager.getProtocolUrl().getWifiInfo();
        appConfig.getProtocolConfig().wifiLocation = appConfigManager.getProtocolUrl().getWifiLocation();
        appConfig.getProtocolConfig().wifiInfoWid = appConfigManager.getProtocolUrl().getWifiInfoWid();
        return appConfig;
    }

    final void runDeferredTasks() {
        TaskRunner.runInBackground(new SplashDbCheckRunnable(SplashActivity.this));

        TaskRunner.runInBackground(new SplashAnalyticsRunnable(SplashActivity.this));
    }

    final void openNextScreen() {
        // Until the user agreement is accepted, every launch goes to GuideActivity. The finish
        // call afterwards removes the splash from the back stack, so back does not return to it.
        if (!AppSettings.isUserAgreementAccepted(SplashActivity.this)) {
            Intent intent = new Intent(SplashActivity.this, GuideActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

}
