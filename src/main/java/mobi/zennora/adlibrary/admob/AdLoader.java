/*
 * Starts a banner request for one slot for either an AdRequestCallback or an AdPreloadListener. It
 * serves an unexpired cached ad first and otherwise creates a new BannerAd. Both paths report
 * through one AdLoaderCallback, which reads this loader's package-visible fields to reach the
 * caller and to pass attempt on to the next source.
 */
package mobi.zennora.adlibrary.admob;

import android.content.Context;

import mobi.zennora.adlibrary.AdRequestCallback;
import mobi.zennora.adlibrary.AdPreloadListener;
import mobi.zennora.adlibrary.SlotInfo;

public class AdLoader {

    AdRequestCallback listener;
    AdPreloadListener fallback;
    private String cacheKey;
    private AdLoadCallback callback = new AdLoaderCallback(this);
    int attempt;
    Context context;
    SlotInfo config;
    private int interval;

    public AdLoader(Context context, SlotInfo config, String key, int attempt, int interval) {
        this.cacheKey = key;
        this.attempt = attempt;
        this.context = context;
        this.config = config;
        this.interval = interval;
    }

    /**
     * A cache hit calls back synchronously, before load returns.
     */
    public void load(AdRequestCallback listener) {
        this.listener = listener;
        CachedAd cached = AdCache.getInstance().get(config.getPlacement());
        if (cached != null) {
            callback.onAdLoaded(cached);
        } else {
            // The key becomes the AdMob ad unit id; BannerAd makes its own tracking key.
            BannerAd bannerAd = new BannerAd(context, cacheKey, callback, config);
            bannerAd.load();
        }
    }

    public void load(AdPreloadListener listener) {
        fallback = listener;
        CachedAd cached = AdCache.getInstance().get(config.getPlacement());
        if (cached != null) {
            callback.onAdLoaded(cached);
        } else {
            BannerAd bannerAd = new BannerAd(context, cacheKey, callback, config);
            bannerAd.load();
        }
    }
}
