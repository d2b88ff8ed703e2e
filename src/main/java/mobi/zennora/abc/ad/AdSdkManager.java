/*
 * Configures the ad SDK once against the application context. It initializes the SDK, switches it
 * to resource and fragment modes, registers the market and news-feed ad source keys, and turns
 * news-feed fragment mode off. Callers reach the single instance through getInstance and use it to
 * create the feature fragment.
 */
package mobi.zennora.abc.ad;

import android.content.Context;
import android.support.v4.app.Fragment;

import mobi.zennora.app.MyApp;

import nativesdk.ad.adsdk.AdSdk;
import nativesdk.ad.adsdk.modules.activityad.FeatureFragment;

public class AdSdkManager {
    /**
     * This is built during class initialization, so the whole SDK setup in the constructor runs
     * the first time this class is loaded.
     */
    private static AdSdkManager INSTANCE = new AdSdkManager();
    private Context context;

    private AdSdkManager() {
        context = MyApp.getAppContext();
        AdSdk.initialize(context);
        AdSdk.setResourceMode(context,true);
        AdSdk.setMarketSourceId(context, "YOUR_MARKET_SOURCE_ID");
        AdSdk.enableFacebookAdInMarket(context, "YOUR_FACEBOOK_MARKET_PLACEMENT_ID");
        AdSdk.setFragmentMode(context);

        //admob ad key
        AdSdk.enableAdmobInMarket(context, "YOUR_ADMOB_AD_UNIT_ID");
        // facebook intertitial ad key
        AdSdk.enableFacebookIntertitialInNewsFeed(context, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
        // facebook banner ad key
        AdSdk.enableFacebookBannerInNewsFeed(context, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID");
        // facebook native ad key
        AdSdk.enableFacebookNativeAdInNewsFeed(context, "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID");

        AdSdk.setNewsFeedFragmentMode(context, false);
        AdSdk.enableApxNativeAdInNewsFeed(context, "YOUR_APX_NATIVE_SOURCE_ID");
    }

    /**
     * INSTANCE already exists from class load, so this only returns it.
     */
    public static synchronized AdSdkManager getInstance() {
        return INSTANCE;
    }

    public Fragment createFeatureFragment() {
        return new FeatureFragment();
    }
}
