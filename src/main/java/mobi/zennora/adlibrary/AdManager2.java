/*
 * Static entry point for the ad library, with all state held in static fields. init records the
 * channels and hands off to initInternal, which runs at most once successfully: it picks a
 * ConfigLoader and bundled json name by ProductType, builds the AdManager delegate from that
 * loader's config, schedules an hourly config-download alarm and stores the product ordinal in
 * prefs. The request methods (loadAd, preloadAd, loadAdWithCallback, showAd) first require a
 * non-null delegate and, except loadAdForced, the delegate's shouldRequest approval for the
 * placement. They then forward to the delegate, or, for a fixed list of placements, set a one-shot
 * alarm that starts AdPreloadingService. Before init, or when the gate fails, they report code
 * 1005 or do nothing.
 */
package mobi.zennora.adlibrary;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import mobi.zennora.adlibrary.admob.AdCache;
import mobi.zennora.adlibrary.admob.CachedAd;
import mobi.zennora.adlibrary.config.ConfigLoader;
import mobi.zennora.adlibrary.config.GsonModel.BaseConfigModel;
import mobi.zennora.adlibrary.config.GsonModel.BrowserConfigModel;
import mobi.zennora.adlibrary.config.GsonModel.KeyboarEmojiConfigModel;
import mobi.zennora.adlibrary.config.GsonModel.KeyboarLiteConfigModel;
import mobi.zennora.adlibrary.config.GsonModel.KeyboardConfigModel;
import mobi.zennora.adlibrary.config.GsonModel.SkinConfigModel;
import mobi.zennora.adlibrary.config.GsonModel.WifiCloneConfigModel;
import mobi.zennora.adlibrary.config.GsonModel.WifiConfigModel;
import mobi.zennora.adlibrary.config.GsonModel.WifiLiteConfigModel;
import mobi.zennora.adlibrary.config.GsonModel.YellowConfigModel;
import mobi.zennora.adlibrary.event.InterstitialCache;
import mobi.zennora.adlibrary.nativead.NativeAdCache;
import mobi.zennora.adlibrary.nativead.view.AdDialogActivity;
import mobi.zennora.adlibrary.stats.EventTracker;
import mobi.zennora.adlibrary.util.AdLog;
import mobi.zennora.adlibrary.util.AppUtils;

public class AdManager2 {

    public static boolean enabled = true;
    /**
     * Null until initInternal finds a loader for the product type; this null check is the
     * once-only guard, so a call with an unmapped type leaves it null and a later init can still
     * succeed.
     */
    private static volatile ConfigLoader configHolder;
    /**
     * Set right after configHolder and never cleared; most public methods treat null here as "not
     * initialized".
     */
    private static AdManager adDelegate;
    /**
     * Holds the application context, not the caller's, so keeping it in a static field does not
     * pin an Activity.
     */
    private static Context appContext;
    /**
     * Public and writable; its ordinal goes into prefs, the config-download intent and every
     * preload intent, so it must be set before scheduleConfigDownload or schedulePreload runs.
     */
    public static ProductType source;
    /**
     * Overwritten on every init call, even once initialized, but read only by
     * scheduleConfigDownload, which runs on the first successful init.
     */
    private static String channel;
    private static String installChannel;

    /**
     * The channels are stored before initInternal so that scheduleConfigDownload, called inside
     * it, can put them in the intent; the nested synchronized call re-enters the same class lock.
     */
    public static synchronized void init(Context context, ProductType sourceType, String initChannel, String mInstallChannel) {
        channel = initChannel;
        installChannel = mInstallChannel;
        initInternal(context, sourceType);
    }

    /**
     * A second call after success does nothing. For a type with no branch below, source and
     * appContext are still overwritten and the init_begin event is logged, but init_end is not.
     */
    public static synchronized void initInternal(Context context, ProductType sourceType) {
        if (configHolder == null) {
        /*publish stats */
            EventTracker.getInstance().logEvent("hybridlibrary_init_begin", null, null, new HashMap());

            source = sourceType;
            appContext = context.getApplicationContext();

            // Each mapped type gets its own model class and bundled file name, for example
            // WIFI_CLONE uses "509_300.json" with WifiCloneConfigModel; the file numbers do not
            // follow the enum order.
            if (sourceType == ProductType.WIFI) {
                configHolder = new ConfigLoader<WifiConfigModel>(appContext, "500_300.json", new WifiConfigModel());
            } else if (sourceType == ProductType.KEYBOARD) {
                configHolder = new ConfigLoader<KeyboardConfigModel>(appContext, "501_300.json", new KeyboardConfigModel());
            } else if (sourceType == ProductType.WIFI_LITE) {
                configHolder = new ConfigLoader<WifiLiteConfigModel>(appContext, "502_300.json", new WifiLiteConfigModel());
            } else if (sourceType == ProductType.YELLOW) {
                configHolder = new ConfigLoader<YellowConfigModel>(appContext, "503_300.json", new YellowConfigModel());
            } else if (sourceType == ProductType.BROWSER) {
                configHolder = new ConfigLoader<BrowserConfigModel>(appContext, "504_300.json", new BrowserConfigModel());
            } else if (sourceType == ProductType.KEYBOARD_LITE) {
                // typeCode is a public mutable static, so this resets it to its declared value
                // before any KBLITE placement reports its source.
                KeyboardLitePlacement.typeCode = "KBLITE";
                configHolder = new ConfigLoader<KeyboarLiteConfigModel>(appContext, "507_300.json", new KeyboarLiteConfigModel());
            } else if (sourceType == ProductType.KEYBOARD_EMOJI) {
                configHolder = new ConfigLoader<KeyboarEmojiConfigModel>(appContext, "508_300.json", new KeyboarEmojiConfigModel());
            } else if (sourceType == ProductType.SKIN) {
                configHolder = new ConfigLoader<SkinConfigModel>(appContext, "505_300.json", new SkinConfigModel());
            }  else if (sourceType == ProductType.WIFI_CLONE) {
                configHolder = new ConfigLoader<WifiCloneConfigModel>(appContext, "509_300.json", new WifiCloneConfigModel());
            }

            if (configHolder == null) {
                // No config file for this product type (SKIN_RAINDROP, SKIN_WATERBUBBLE).
                AdLog.log("mira", "no ad config for " + sourceType);
                return;
            }
            // The delegate starts from the loader's config as it is now; updateConfig swaps in a
            // newer one later.
            adDelegate = new AdManager(configHolder.getConfig(), appContext);
            // Runs after source, appContext and the channels are set, since the scheduled intent
            // reads all four.
            scheduleConfigDownload();
            // Stores the ordinal, which depends on ProductType declaration order: inserting or
            // reordering constants changes the stored number.
            AppUtils.putPrefInt(appContext, "sdk", sourceType.ordinal());

        /*publish stats */
            EventTracker.getInstance().logEvent("hybridlibrary_init_end", null, null, new HashMap());
        }
    }

    /**
     * Precondition: a successful init, since adDelegate is dereferenced here without a null check.
     */
    public static void updateConfig(BaseConfigModel newConfig) {
        adDelegate.setConfig(newConfig);
    }

    /**
     * Returns null before init, or for a ContentKind that has no branch here.
     */
    public static String getUrl(ContentKind urlType) {
        String urlstr = null;
        // adDelegate stands in for configHolder here; init sets configHolder first, so a non-null
        // delegate implies a loader. Each getter in the chains below must return non-null.
        if (adDelegate != null){
            if(urlType == ContentKind.GIFTBUTTON){
                urlstr = configHolder.getConfig().getCommonconfig().getUrlInterface().getGift_url();
            }else if(urlType == ContentKind.NATIVE_URL){
                urlstr = configHolder.getConfig().getCommonconfig().getUrlInterface().getNative_url();
            }else if(urlType == ContentKind.WEBVIEW_URL){
                urlstr = configHolder.getConfig().getCommonconfig().getUrlInterface().getWebview_url();
            }
        }
        return urlstr;
    }

    /**
     * Package-private raw-typed access to the loader, null before a successful init.
     */
    static ConfigLoader getConfigHolder() {
        return configHolder;
    }

    /**
     * Code 1005 covers both "not initialized" and "shouldRequest said no"; the callback cannot
     * tell them apart, and a null callback gets nothing.
     */
    public static void loadAd(SlotInfo request, AdRequestCallback adLoadCallback) {
        AdLog.log("mira", "app context is " + appContext);
        if (adDelegate != null && adDelegate.shouldRequest(request.getPlacement())) {
            AdLog.log("mira", "yes");
            getDelegate().requestAdWithCallback(appContext, adLoadCallback, request, 0);
        } else {
            if (adLoadCallback != null) {
                adLoadCallback.onError(1005);
            }
            AdLog.log("mira", "shouldDelegateRequest false （不满足加载广告点条件）");
        }
    }


    /**
     * Same as loadAd but skips shouldRequest, so only a successful init is needed.
     */
    public static void loadAdForced(SlotInfo request, AdRequestCallback adLoadCallback) {
        AdLog.log("mira", "app context is " + appContext);
        if (adDelegate != null) {
            AdLog.log("mira", "yes");
            getDelegate().requestAdWithCallback(appContext, adLoadCallback, request, 0);
        } else {
            if (adLoadCallback != null) {
                adLoadCallback.onError(1005);
            }
            AdLog.log("mira", "shouldDelegateRequest false （不满足加载广告点条件）");
        }
    }

    /**
     * Reports nothing when gated: there is no listener. The listed placements are queued through
     * an alarm; every other placement is requested at once with a null listener.
     */
    public static void preloadAd(SlotInfo request) {
        if (adDelegate != null &&
                adDelegate.shouldRequest(request.getPlacement())) {
            // Compared by identity, which holds because enum constants are singletons; this list
            // is repeated in loadAdWithCallback, so a placement added here must be added there
            // too.
            if (request.getPlacement() == WifiPlacement.wifi_clean ||
                    request.getPlacement() == WifiPlacement.new_app_lock_bottom
                    || request.getPlacement() == WifiPlacement.standby_guard
                    || request.getPlacement() == WifiClonePlacement.wifi_clone_wifi_clean
                    || request.getPlacement() == WifiClonePlacement.wifi_clone_new_app_lock_bottom
                    || request.getPlacement() == WifiClonePlacement.wifi_clone_standby_guard
                    ||
                    request.getPlacement() == WifiLitePlacement.lite_unclock_and_clean_memory
                    || request.getPlacement() == WifiLitePlacement.lite_stand_by_guard
                    ||
                    request.getPlacement() == KeyboardPlacement.keyboard_clean
                    || request.getPlacement() == KeyboardPlacement.keyboard_clean_inapp
                    || request.getPlacement() == KeyboardPlacement.keyboard_standbyguard
                    ||
                    request.getPlacement() == KeyboardLitePlacement.keyboardlite_standbyguard
                    || request.getPlacement() == KeyboardLitePlacement.keyboardlite_clean
                    ||
                    request.getPlacement() == KeyboardEmojiPlacement.keyboardemoji_standbyguard
                    || request.getPlacement() == KeyboardEmojiPlacement.keyboardemoji_clean
                    ||
                    request.getPlacement() == SkinPlacement.skin_clean
                    ||
                    request.getPlacement() == YellowPlacement.yellow_clean_ball
                    || request.getPlacement() == YellowPlacement.yellow_standby_guard
                    || request.getPlacement() == YellowPlacement.yellow_new_app_lock_bottom
                    ||
                    request.getPlacement() == BrowserSlot.browser_clean_ball
                    || request.getPlacement() == BrowserSlot.browser_standby_guard
                    ) {
                schedulePreload(request);
            } else {
                getDelegate().requestAdWithListener(appContext, null, request, 0);
            }
        }
    }

    /**
     * For the listed placements the listener is dropped: schedulePreload takes none, so it is
     * never called. When gated, 1005 arrives through onProgress, not an error method.
     */
    public static void loadAdWithCallback(SlotInfo request, AdPreloadListener adRequestCallback) {
        AdLog.log("mira", "app context is " + appContext);
        if (adDelegate != null && adDelegate.shouldRequest(request.getPlacement())) {
            if (request.getPlacement() == WifiPlacement.wifi_clean ||
                    request.getPlacement() == WifiPlacement.new_app_lock_bottom
                    || request.getPlacement() == WifiPlacement.standby_guard
                    || request.getPlacement() == WifiClonePlacement.wifi_clone_wifi_clean
                    || request.getPlacement() == WifiClonePlacement.wifi_clone_new_app_lock_bottom
                    || request.getPlacement() == WifiClonePlacement.wifi_clone_standby_guard
                    ||
                    request.getPlacement() == WifiLitePlacement.lite_unclock_and_clean_memory
                    || request.getPlacement() == WifiLitePlacement.lite_stand_by_guard
                    ||
                    request.getPlacement() == KeyboardPlacement.keyboard_clean
                    || request.getPlacement() == KeyboardPlacement.keyboard_clean_inapp
                    || request.getPlacement() == KeyboardPlacement.keyboard_standbyguard
                    ||
                    request.getPlacement() == KeyboardLitePlacement.keyboardlite_standbyguard
                    || request.getPlacement() == KeyboardLitePlacement.keyboardlite_clean
                    ||
                    request.getPlacement() == KeyboardEmojiPlacement.keyboardemoji_standbyguard
                    || request.getPlacement() == KeyboardEmojiPlacement.keyboardemoji_clean
                    ||
                    request.getPlacement() == SkinPlacement.skin_clean
                    ||
                    request.getPlacement() == YellowPlacement.yellow_clean_ball
                    || request.getPlacement() == YellowPlacement.yellow_standby_guard
                    || request.getPlacement() == YellowPlacement.yellow_new_app_lock_bottom
                    ||
                    request.getPlacement() == BrowserSlot.browser_clean_ball
                    || request.getPlacement() == BrowserSlot.browser_standby_guard
                    ) {
                schedulePreload(request);
            } else {
                getDelegate().requestAdWithListener(appContext, adRequestCallback, request, 0);
            }
        } else {
            if (adRequestCallback != null) {
                // The log line below only runs with a non-null listener, while the second log runs
                // in every gated case.
                adRequestCallback.onProgress(1005);
                AdLog.log("mira", "广告位没开启");
            }
            AdLog.log("mira", "shouldDelegateRequest false （不满足加载广告点条件）");
        }
    }

    /**
     * No-op before init or when shouldRequest refuses; otherwise AdDialogActivity starts with the
     * placement, if its type is one of the nine listed, under the "adPlacement" extra.
     */
    public static void showAd(SlotInfo request) {
        if (adDelegate != null && adDelegate.shouldRequest(request.getPlacement())) {
            Intent intent = new Intent(appContext, AdDialogActivity.class);
            AdSlot placement = request.getPlacement();
            // Each branch casts to the concrete enum, which is Serializable like every Java enum,
            // so the putExtra(String, Serializable) overload applies. A placement of any other
            // type starts the activity without the extra.
            if (placement instanceof WifiPlacement) {
                intent.putExtra("adPlacement", (WifiPlacement) placement);
            } else if (placement instanceof KeyboardPlacement) {
                intent.putExtra("adPlacement", (KeyboardPlacement) placement);
            } else if (placement instanceof WifiLitePlacement) {
                intent.putExtra("adPlacement", (WifiLitePlacement) placement);
            } else if (placement instanceof YellowPlacement) {
                intent.putExtra("adPlacement", (YellowPlacement) placement);
            } else if (placement instanceof BrowserSlot) {
                intent.putExtra("adPlacement", (BrowserSlot) placement);
            }else if (placement instanceof KeyboardLitePlacement) {
                intent.putExtra("adPlacement", (KeyboardLitePlacement) placement);
            } else if (placement instanceof KeyboardEmojiPlacement) {
                intent.putExtra("adPlacement", (KeyboardEmojiPlacement) placement);
            } else if (placement instanceof WifiClonePlacement) {
                intent.putExtra("adPlacement", (WifiClonePlacement) placement);
            } else if (placement instanceof SkinPlacement) {
                intent.putExtra("adPlacement", (SkinPlacement) placement);
            }
            // NEW_TASK is needed because startActivity is called on the application context, not
            // an Activity; the second flag keeps the dialog out of the recents list.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            appContext.startActivity(intent);
        }
    }

    /**
     * Repeating alarm that fires at once and then about hourly on the elapsed-realtime clock,
     * waking the device. The fixed request code 1234 with FLAG_UPDATE_CURRENT reuses one
     * PendingIntent, so a later schedule replaces its extras and AlarmManager replaces the earlier
     * alarm.
     */
    private static void scheduleConfigDownload() {

        Intent downloadConfigIntent = new Intent(appContext, ConfigDownloadService.class);
        downloadConfigIntent.putExtra("sdk", source.ordinal());
        // A null channel is left out; installChannel is left out when null or "", since
        // TextUtils.isEmpty covers both.
        if (channel != null) {
            downloadConfigIntent.putExtra("channel", channel);
        }
        if(!TextUtils.isEmpty(installChannel)){
            downloadConfigIntent.putExtra("installChannel", installChannel);
        }
        PendingIntent downloadConfigPendingIntent = PendingIntent.getService(
                appContext,
                1234,
                downloadConfigIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );

        AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime(),
                AlarmManager.INTERVAL_HOUR,
                downloadConfigPendingIntent
        );
    }

    /**
     * One-shot alarm set for now that starts AdPreloadingService for one placement; it shares the
     * class lock with init.
     */
    public static synchronized void schedulePreload(SlotInfo request) {

        // This local shadows the static source field, which is why the ordinal below is read
        // through AdManager2.source.
        String source = request.getPlacement().getKey();
        Intent preloadIntent = new Intent(appContext, AdPreloadingService.class);
        preloadIntent.putExtra("sdk", AdManager2.source.ordinal());
        preloadIntent.putExtra("placement_name", request.getPlacement().getKey());

        // The request code is the key's hashCode, so each distinct key normally gets its own
        // PendingIntent. Two placements whose keys are equal, or hash alike, share one, and the
        // later call's extras and alarm replace the earlier.
        PendingIntent preloadPendingIntent = PendingIntent.getService(
                appContext,
                source.hashCode(),
                preloadIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );

        AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime(),
                preloadPendingIntent
        );

    }


    /**
     * Assumes the cached view is non-null. If it is attached, every child of its parent is
     * removed, not only the ad view. removeAllViewsInLayout does not itself request a new layout
     * pass.
     */
    public static void removeAdView(SlotInfo request) {
        if (adDelegate != null) {
            CachedAd cachedAd = AdCache.getInstance().get(request.getPlacement());
            ViewGroup vg;
            if (cachedAd != null) {
                View view = cachedAd.getView();
                if (view.getParent() != null) {
                    vg = (ViewGroup) view.getParent();
                    vg.removeAllViewsInLayout();
                }
            }
        }
    }

    /**
     * False only when the native cache reports exhausted, AdCache reports missing, and the
     * interstitial cache reports empty for the placement.
     */
    public static boolean isAdReady(SlotInfo request) {
        // all three caches are queried, no short-circuit
        boolean exhausted = NativeAdCache.getInstance().isExhausted(request.getPlacement());
        boolean missing = AdCache.getInstance().isMissing(request.getPlacement());
        boolean empty = InterstitialCache.getInstance().isEmpty(request.getPlacement());
        // Example: exhausted=true, missing=true, empty=false gives !(false) = true, still ready.
        // Only all three true gives false; adDelegate is never checked, so this works before init.
        return !(exhausted && missing && empty);
    }

    /**
     * Returns null before a successful init; the request methods call this only after checking
     * adDelegate.
     */
    public static AdManager getDelegate() {
        return adDelegate;
    }

}
