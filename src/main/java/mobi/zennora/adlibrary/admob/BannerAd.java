/*
 * Wraps one AdMob AdView for a slot. The constructor sizes it through AdSizeResolver and attaches
 * a BannerListener. Load then sends the request and logs it, and results arrive through the
 * listener.
 */
package mobi.zennora.adlibrary.admob;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import mobi.zennora.adlibrary.SlotInfo;
import mobi.zennora.adlibrary.util.AdNetwork;
import mobi.zennora.adlibrary.util.AdTracker;

public class BannerAd {

    AdView adView;
    String cacheKey;
    AdLoadCallback listener;
    long lastLoadTime;
    private SlotInfo config;

    public BannerAd(Context context, String adId, AdLoadCallback listener2, SlotInfo config) {
        this.listener = listener2;
        this.config = config;
        Context ctx = context.getApplicationContext();
        // A fresh session id for each banner, separate from the ad unit id, so all tracking events
        // of one request share one key.
        cacheKey = AdTracker.newSessionId();
        AdSize size = AdSizeResolver.getInstance().resolveSize(ctx, config);
        adView = new AdView(ctx);
        adView.setAdSize(size);
        adView.setAdUnitId(adId);
        adView.setAdListener(new BannerListener(this, config));
    }

    public void load() {
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
        // Taken after loadAd; this time becomes the CachedAd timestamp that AdCache measures age
        // from.
        lastLoadTime = System.currentTimeMillis();
        AdTracker.logRequest(config, lastLoadTime, cacheKey, AdNetwork.ADMOB_BANNER);
    }

}
