package mobi.zennora.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.BatteryManager;
import android.support.v4.app.Fragment;

import com.android.volley.VolleySingleton;
import com.elneren.maxlibrary.common.ConfigPrefs;
import com.elneren.maxlibrary.remoteconfig.ConfigFetcher;
import com.facebook.FacebookSdk;
import com.fentalix.swift.common.library.CommonLibrary;
import mobi.rendalia.defender.lib.BatteryLevelProvider;
import mobi.rendalia.defender.lib.DefenderSettings;
import mobi.zennora.abc.push.gcm.RegistrationIntentService;
import mobi.zennora.push.GcmPreferences;
import mobi.rendalia.promotelibrary.PromoteSdk;
import mobi.zennora.abc.service.BackgroundService;
import mobi.rendalia.promotelibrary.config.ConfigParamsBuilder;
import mobi.zennora.adlibrary.AdManager2;
import mobi.zennora.adlibrary.ProductType;
import mobi.zennora.adlibrary.WifiClonePlacement;
import mobi.zennora.adlibrary.util.AppUtils;
import mobi.zennora.toolboxlibrary.analytics.AppsFlyerTracker;
import mobi.zennora.toolboxlibrary.analytics2.StatusDefaults;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.toolboxlibrary.location.LocationService;
import mobi.zennora.wifilibrary.WifiSdk;
import mobi.zennora.wifilibrary.hotspot.WifiHotManager;
import swift.mobi.dotc.boostball.BoostBallColorProvider;
import swift.mobi.dotc.boostball.BoostBallManager;
import swift.mobi.dotc.boostball.c.DeviceInfo;

/**
 * The application: holds the process-wide context, and starts the libraries.
 */
public class MyApp extends Application {
    private static MyApp instance;
    private static final ImageRequests imageRequests = new ImageRequests();
    private WifiHotManager wifiMonitor;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The backends' base URL (the system property "app.server"); without it no library config is fetched.
        String server = System.getProperty("app.server");
        CommonLibrary.initialize(this, new RegionLockAnalytics());
        // ad library: this app's placements are the WIFI_CLONE ones (config 509_300.json)
        AdManager2.initInternal(this, ProductType.WIFI_CLONE);
        // auto clean (swift.mobi.dotc.boostball): boost window ad on the WIFI_CLONE clean slot, daily encrypted config
        BoostBallManager.initAds(ProductType.WIFI_CLONE, WifiClonePlacement.wifi_clone_wifi_clean, null);
        BoostBallManager.start(this, server == null ? "" : server + "/boostball/config");
        // the boost window counts up to the memory in use, in percent
        BoostBallManager.setCallback(new BoostBallColorProvider() {
            @Override
            public int getColor() {
                return DeviceInfo.getMemoryPercent(MyApp.this);
            }
        });
        // fast scan remote config (com.elneren.maxlibrary): without a URL only the saved config is used
        if (server != null) {
            new ConfigPrefs(this).setConfigUrl(server + "/fastscan/config");
        }
        new ConfigFetcher(this).start();
        // standby guard (mobi.rendalia.defender) on the WIFI_CLONE standby slot
        DefenderSettings.init(ProductType.WIFI_CLONE, WifiClonePlacement.wifi_clone_standby_guard);
        DefenderSettings.setConfigUrl(this, new StandbyAnalytics(), server == null ? "" : server + "/defender/config");
        // the standby panel's battery level, in percent, from the last battery broadcast
        DefenderSettings.setBatteryProvider(new BatteryLevelProvider() {
            @Override
            public int getBatteryLevel() {
                Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                return battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
                        / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            }
        });
        // cross-promotion (mobi.rendalia.promotelibrary): the app config's promote URL, which it puts on that server
        PromoteSdk.init(this, new ConfigParamsBuilder()
                .setDeviceId(AppUtils.getDeviceId(this))
                .setPkgName(getPackageName())
                .setPkgVersion(AppUtils.getVersionCode(this))
                .setPubId(509)
                .setBaseUrl(server == null ? "" : AppConfigManager.getAppConfig(this).getProtocolUrl().getPromoteConfig())
                .build(), new PromoteAnalytics());
        // toolbox: analytics (Google Analytics, Tencent MTA and AnalyticsSdk), install tracking, the Wi-Fi status
        // report and location; the Wi-Fi library gets the context and the location source
        ToolBoxAnalytics.init(this, "YOUR_GA_PROPERTY_ID", "YOUR_MTA_APP_KEY");
        StatusDefaults.scheduleWifiStatusCheck(this);
        AppsFlyerTracker.setupAppsFlyer(this, "YOUR_APPSFLYER_KEY");
        AppsFlyerTracker.trackHomeEvent(this);
        WifiSdk.init(this);
        WifiSdk.setLocationSource(LocationService.getInstance());
        LocationService.getInstance().startLocation();
        // push: a new install registers for its token (later refreshes come through MyInstanceIDListenerService)
        if (GcmPreferences.loadToken(this) == null) {
            startService(new Intent(this, RegistrationIntentService.class));
        }
        // Facebook SDK (mobi.rendalia.account): it builds https://graph.<domain> and m.<domain>; with the server set
        // they name the server's loopback host:port, which speaks plain HTTP and has no graph or dialog routes, so
        // those requests stay on loopback and fail there
        if (server != null) {
            FacebookSdk.setFacebookDomain("facebook@" + Uri.parse(server).getAuthority());
        }
        // the background hub (floating ball, Wi-Fi popup, resident notification); its alarm keeps it running
        startService(new Intent(this, BackgroundService.class));
    }

    /** The Wi-Fi manager, one per app, made and started on first use. */
    public synchronized WifiHotManager getWifiMonitor() {
        if (wifiMonitor == null) {
            wifiMonitor = WifiHotManager.create(this);
            wifiMonitor.init();
        }
        return wifiMonitor;
    }

    public static MyApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static ImageRequests getImageLoader() {
        return imageRequests;
    }

    /** Image requests are tagged with the screen that made them, so they end with it. */
    public static class ImageRequests {
        public void cancelRequests(Activity activity) {
            VolleySingleton.getInstance(activity).getRequestQueue().cancelAll(activity);
        }

        public void cancelFragmentRequests(Fragment fragment) {
            if (fragment.getActivity() != null) {
                VolleySingleton.getInstance(fragment.getActivity()).getRequestQueue().cancelAll(fragment);
            }
        }
    }
}
