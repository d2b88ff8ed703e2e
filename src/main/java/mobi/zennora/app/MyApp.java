package mobi.zennora.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.android.volley.VolleySingleton;

/**
 * The application: holds the process-wide context, and starts the libraries.
 */
public class MyApp extends Application {
    private static MyApp instance;
    private static final ImageRequests imageRequests = new ImageRequests();
    private mobi.zennora.wifilibrary.hotspot.WifiHotManager wifiMonitor;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        com.fentalix.swift.common.library.CommonLibrary.initialize(this, new RegionLockAnalytics());
        // ad library: this app's placements are the WIFI_CLONE ones (config 509_300.json)
        mobi.zennora.adlibrary.AdManager2.initInternal(this, mobi.zennora.adlibrary.ProductType.WIFI_CLONE);
        // auto clean (swift.mobi.dotc.boostball): boost window ad on the WIFI_CLONE clean slot; its encrypted daily
        // config is served at /boostball/config of the server the system property "app.server" names.
        swift.mobi.dotc.boostball.BoostBallManager.initAds(mobi.zennora.adlibrary.ProductType.WIFI_CLONE,
                mobi.zennora.adlibrary.WifiClonePlacement.wifi_clone_wifi_clean, null);
        String boostServer = System.getProperty("app.server");
        swift.mobi.dotc.boostball.BoostBallManager.start(this, boostServer == null ? "" : boostServer + "/boostball/config");
        // fast scan remote config (com.elneren.maxlibrary): polled from /fastscan/config of the server the system
        // property "app.server" names; without it the poll has no URL and only the saved config is used.
        String fastScanServer = System.getProperty("app.server");
        if (fastScanServer != null) {
            new com.elneren.maxlibrary.common.ConfigPrefs(this).setConfigUrl(fastScanServer + "/fastscan/config");
        }
        new com.elneren.maxlibrary.remoteconfig.ConfigFetcher(this).start();
        // standby guard (mobi.rendalia.defender) on the WIFI_CLONE standby slot. Its config is served at
        // /defender/config of the server the system property "app.server" names; without it none is fetched.
        mobi.rendalia.defender.lib.DefenderSettings.init(mobi.zennora.adlibrary.ProductType.WIFI_CLONE,
                mobi.zennora.adlibrary.WifiClonePlacement.wifi_clone_standby_guard);
        String defenderServer = System.getProperty("app.server");
        mobi.rendalia.defender.lib.DefenderSettings.setConfigUrl(this, new StandbyAnalytics(),
                defenderServer == null ? "" : defenderServer + "/defender/config");
        // cross-promotion (mobi.rendalia.promotelibrary): the app config's promote URL, its placeholder host replaced
        // by the server the system property "app.server" names; without it no config is fetched.
        String promoteServer = System.getProperty("app.server");
        String promoteUrl = mobi.zennora.toolboxlibrary.config.AppConfigManager.getAppConfig(this).getProtocolUrl()
                .getPromoteConfig();
        mobi.rendalia.promotelibrary.PromoteSdk.init(this, new mobi.rendalia.promotelibrary.config.ConfigParamsBuilder()
                .setDeviceId(mobi.zennora.adlibrary.util.AppUtils.getDeviceId(this))
                .setPkgName(getPackageName())
                .setPkgVersion(mobi.zennora.adlibrary.util.AppUtils.getVersionCode(this))
                .setPubId(509)
                .setBaseUrl(promoteServer == null ? "" : promoteUrl.replaceFirst("^http://[^/]+", promoteServer))
                .build(), new PromoteAnalytics());
        // toolbox: analytics (Google Analytics, Tencent MTA and AnalyticsSdk), install tracking, the Wi-Fi status
        // report and location; the Wi-Fi library gets the context and the location source
        mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics.init(this, "YOUR_GA_PROPERTY_ID", "YOUR_MTA_APP_KEY");
        mobi.zennora.toolboxlibrary.analytics2.StatusDefaults.scheduleWifiStatusCheck(this);
        mobi.zennora.toolboxlibrary.analytics.AppsFlyerTracker.setupAppsFlyer(this, "YOUR_APPSFLYER_KEY");
        mobi.zennora.toolboxlibrary.analytics.AppsFlyerTracker.trackHomeEvent(this);
        mobi.zennora.wifilibrary.WifiSdk.init(this);
        mobi.zennora.wifilibrary.WifiSdk.setLocationSource(mobi.zennora.toolboxlibrary.location.LocationService.getInstance());
        mobi.zennora.toolboxlibrary.location.LocationService.getInstance().startLocation();
    }

    /** The Wi-Fi manager, one per app, made and started on first use. */
    public synchronized mobi.zennora.wifilibrary.hotspot.WifiHotManager getWifiMonitor() {
        if (wifiMonitor == null) {
            wifiMonitor = mobi.zennora.wifilibrary.hotspot.WifiHotManager.create(this);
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
