/*
 * Receives AdMob events for one BannerAd and turns them into tracking calls and AdLoadCallback
 * results. A load builds a CachedAd from the owner's view, key and request time, hands it to the
 * callback and stores it in AdCache. A failure is passed on with its error code, and an open is
 * logged as a click.
 */
package mobi.zennora.adlibrary.admob;

import com.google.android.gms.ads.AdListener;

import mobi.zennora.adlibrary.SlotInfo;
import mobi.zennora.adlibrary.util.AdLog;
import mobi.zennora.adlibrary.util.AdNetwork;
import mobi.zennora.adlibrary.util.AdTracker;

class BannerListener extends AdListener {

    final BannerAd owner;
    final SlotInfo config2;

    BannerListener(BannerAd owner, SlotInfo config) {
        this.owner = owner;
        this.config2 = config;
    }

    @Override
    public void onAdClosed() {

        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdTracker.logFailed(config2, owner.lastLoadTime, owner.cacheKey, AdNetwork.ADMOB_BANNER);
        super.onAdFailedToLoad(errorCode);
        AdLog.log("robin", "admob load failed " + errorCode);
        if (owner.listener != null) {
            owner.listener.onAdFailed(errorCode);
        }
    }

    @Override
    public void onAdLeftApplication() {

        super.onAdLeftApplication();
    }

    @Override
    public void onAdOpened() {

        super.onAdOpened();
        AdTracker.logClick(config2, owner.lastLoadTime, owner.cacheKey, AdNetwork.ADMOB_BANNER);
        // an opened ad must not be shown again from the cache
        AdCache.getInstance().clear(config2.getPlacement());
    }

    @Override
    public void onAdLoaded() {

        super.onAdLoaded();
        AdLog.log("robin", "admob loaded");
        // Without a callback the ad is neither delivered nor cached, though the fill is still
        // logged.
        if (owner.listener != null) {
            CachedAd ad = new CachedAd(owner.adView, owner.cacheKey, owner.lastLoadTime);
            owner.listener.onAdLoaded(ad);
            // Stored after delivery, so a later request for the slot within the expire interval
            // reuses this same view.
            AdCache.getInstance().add(config2.getPlacement(), ad);
        }
        AdTracker.logFilled(config2, owner.lastLoadTime, owner.cacheKey, AdNetwork.ADMOB_BANNER);
    }
}
