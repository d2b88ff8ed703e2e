/*
 * Exposes the SDK's public entry points as static methods that need no instance. Most of them
 * write one or two settings into the private "sdk_preference" SharedPreferences file, so the
 * configuration persists across launches and is shared with any other code reading that file.
 * getAdRawData starts a RawDataFetchTask and forwards its callbacks through a null-checking
 * wrapper. showAppMarket and showNewsFeed start AvLoadingActivity with a loadingType extra that
 * selects the resource to load, and initialize saves the user agent through Utils.
 */
package nativesdk.ad.adsdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import nativesdk.ad.adsdk.app.DirectToMarketListener;
import nativesdk.ad.adsdk.app.FetchRawDataListener;
import nativesdk.ad.adsdk.common.network.data.FetchAdResult;
import nativesdk.ad.adsdk.common.utils.L;
import nativesdk.ad.adsdk.common.utils.Utils;
import nativesdk.ad.adsdk.modules.activityad.AvLoadingActivity;
import nativesdk.ad.adsdk.modules.directtomarket.DirectMarketLauncher;
import nativesdk.ad.adsdk.modules.rawdata.RawDataFetchTask;
import nativesdk.ad.adsdk.modules.shortcut.ShortcutHelper;

public class AdSdk {

    public static void initialize(Context context) {
        Utils.saveUserAgent(context);
    }

    /**
     * Callers may pass a null listener, because the wrapper below checks it before each forward,
     * so the task itself always receives a non-null listener.
     */
    public static void getAdRawData(Context context, String type, String styleStr, int count, int unitPanelControl, String extraParam, final FetchRawDataListener listener) {
        RawDataFetchTask task = new RawDataFetchTask(context, type, styleStr, count, unitPanelControl, extraParam, new FetchRawDataListener() {
            @Override
            public void onLoadRawDataStart() {
                if (listener != null) {
                    listener.onLoadRawDataStart();
                }
            }

            @Override
            public void onLoadRawDataSuccess(List<FetchAdResult.Ad> ads) {
                // A null result is turned into an empty list, so a caller's success callback never
                // has to null-check; zero ads still counts as success, not failure.
                if (ads == null) {
                    ads = new ArrayList<>();
                }
                if (listener != null) {
                    listener.onLoadRawDataSuccess(ads);
                }
            }

            @Override
            public void onLoadRawDataFail(Error error) {
                if (listener != null) {
                    listener.onLoadRawDataFail(error);
                }
            }
        });
        // The task is created and started in one call, and each callback it fires goes through the
        // wrapper above.
        task.execute();
    }

    /**
     * Logs the call and hands off to DirectMarketLauncher unchanged; the listener is passed
     * through without a null check here.
     */
    public static void directToMarket(final Context context, String serverId, DirectToMarketListener listener) {
        L.d("directToMarket");
        DirectMarketLauncher.start(context, serverId, listener);
    }

    public static void createMarketShortcut(Context context, final Bitmap bitmap, String title) {
        ShortcutHelper.createShortcut(context, bitmap, title);
    }

    /**
     * Writes both preference keys before starting the activity; apply() updates the in-memory
     * preferences at once, so code reading this file right after the launch sees the new
     * market_source_id.
     */
    public static void showAppMarket(Context context, String serverId) {
        SharedPreferences sp = context.getSharedPreferences("sdk_preference", Context.MODE_PRIVATE);
        sp.edit().putBoolean("is_upload_market_impression_granted", true).apply();
        sp.edit().putString("market_source_id", serverId).apply();

        Intent intent = new Intent(context, AvLoadingActivity.class);
        intent.putExtra("loadingType", "update_market_resource");
        intent.putExtra("clickUrl", "1");
        intent.putExtra("pictureUrl", "1");
        // Always adds FLAG_ACTIVITY_NEW_TASK, which Android requires when startActivity is called
        // from a non-Activity Context such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Shares the market_source_id key with showAppMarket, so whichever call runs last decides the
     * stored value.
     */
    public static void setMarketSourceId(Context context, String serverId) {
        SharedPreferences sp = context.getSharedPreferences("sdk_preference", Context.MODE_PRIVATE);
        sp.edit().putString("market_source_id", serverId).apply();
    }

    public static void setNewsSourceId(Context context, String serverId) {
        SharedPreferences sp = context.getSharedPreferences("sdk_preference", Context.MODE_PRIVATE);
        sp.edit().putString("news_source_id", serverId).apply();
    }

    /**
     * The Boolean is unboxed by putBoolean, so passing null throws a NullPointerException instead
     * of clearing the setting.
     */
    public static void setResourceMode(Context context, Boolean isLocal) {
        SharedPreferences sp = context.getSharedPreferences("sdk_preference", Context.MODE_PRIVATE);
        sp.edit().putBoolean("local_picture_resource", isLocal).apply();
    }

    public static void enableFacebookAdInMarket(Context context, String placementId) {
        SharedPreferences sp = context.getSharedPreferences("sdk_preference", Context.MODE_PRIVATE);
        sp.edit().putBoolean("enable_facebook_ad_in_market", true).apply();
        sp.edit().putString("market_facebook_placement_id", placementId).apply();
    }

    public static void enableFacebookNativeAdInNewsFeed(Context context, String placementId) {
        SharedPreferences sp = context.getSharedPreferences("sdk_preference", Context.MODE_PRIVATE);
        sp.edit().putBoolean("enable_facebook_ad_in_news", true).apply();
        sp.edit().putString("news_feed_fb_native_placement_id", placementId).apply();
    }

    /**
     * Unlike the native-ad and market variants, this stores only the placement id and sets no
     * enable flag.
     */
    public static void enableFacebookBannerInNewsFeed(Context context, String placementId) {
        SharedPreferences sp = context.getSharedPreferences("sdk_preference", Context.MODE_PRIVATE);
        sp.edit().putString("news_feed_fb_banner_placement_id", placementId).apply();
    }

    public static void enableFacebookIntertitialInNewsFeed(Context context, String placementId) {
        SharedPreferences sp = context.getSharedPreferences("sdk_preference", Context.MODE_PRIVATE);
        sp.edit().putString("news_feed_fb_intertitial_placement_id", placementId).apply();
    }

    public static void enableAdmobInMarket(Context context, String unitId) {
        SharedPreferences sp = context.getSharedPreferences("sdk_preference", Context.MODE_PRIVATE);
        sp.edit().putBoolean("enable_admob_ad_in_market", true).apply();
        sp.edit().putString("google_unit_id", unitId).apply();
    }

    public static void setAppMarketName(Context context, String name) {
        SharedPreferences sp = context.getSharedPreferences("sdk_preference", Context.MODE_PRIVATE);
        sp.edit().putString("market", name).apply();
    }

    public static void setFragmentMode(Context context) {
        SharedPreferences sp = context.getSharedPreferences("sdk_preference", Context.MODE_PRIVATE);
        sp.edit().putBoolean("fragment_mode", true).apply();
    }

    public static void injectEvent() {

    }

    /**
     * Writes the same news_source_id key as setNewsSourceId, so it overwrites any id stored there,
     * and it also sets the news impression flag.
     */
    public static void enableApxNativeAdInNewsFeed(Context context, String serverId) {
        SharedPreferences sp = context.getSharedPreferences("sdk_preference", Context.MODE_PRIVATE);
        sp.edit().putBoolean("is_upload_news_impression_granted", true).apply();
        sp.edit().putString("news_source_id", serverId).apply();
    }

    public static void showNewsFeed(Context context, boolean isNewTask) {
        Intent intent = new Intent(context, AvLoadingActivity.class);
        // Without isNewTask the flag is not added, so a caller passing a non-Activity Context must
        // pass true or startActivity throws.
        if (isNewTask)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("loadingType", "update_news_resource");
        intent.putExtra("clickUrl", "1");
        intent.putExtra("pictureUrl", "1");
        context.startActivity(intent);
    }

    public static void setNewsFeedFragmentMode(Context context, boolean isFragmentMode) {
        SharedPreferences sp = context.getSharedPreferences("sdk_preference", Context.MODE_PRIVATE);
        sp.edit().putBoolean("newsfeed_fragment_mode", isFragmentMode).apply();
    }

    /**
     * Stores the three colors as raw ints under separate keys, each through its own editor and
     * apply().
     */
    public static void setNewsFeedTitileBarFeature(Context context, int bgColor, int fontColor, int bottomIndicatorColor) {
        SharedPreferences sp = context.getSharedPreferences("sdk_preference", Context.MODE_PRIVATE);
        sp.edit().putInt("rss_titlebar_bg_color", bgColor).apply();
        sp.edit().putInt("rss_titlebar_font_color", fontColor).apply();
        sp.edit().putInt("rss_titlebar_indicator_color", bottomIndicatorColor).apply();
    }

}
