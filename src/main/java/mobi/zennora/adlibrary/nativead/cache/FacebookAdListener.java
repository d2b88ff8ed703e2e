/*
 * Facebook ad listener installed by FacebookNativeAd.registerViews that only logs clicks, using
 * the owner's slot, timestamp and placement; its load and error callbacks do nothing.
 */
package mobi.zennora.adlibrary.nativead.cache;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import mobi.zennora.adlibrary.util.AdNetwork;
import mobi.zennora.adlibrary.util.AdTracker;

class FacebookAdListener implements AdListener {
    final FacebookNativeAd owner;

    FacebookAdListener(FacebookNativeAd owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {
        AdTracker.logClick(owner.adContext, owner.timestamp, owner.placementId, AdNetwork.FACEBOOK_NATIVE);
    }
}
