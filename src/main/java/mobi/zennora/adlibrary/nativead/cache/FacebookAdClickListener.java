/*
 * Facebook ad listener installed by FacebookNativeAd.setAdEventListener. It ignores load and error
 * callbacks, and on a click it first notifies the CloseListener and then logs the click with the
 * owner's tracking fields.
 */
package mobi.zennora.adlibrary.nativead.cache;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import mobi.zennora.adlibrary.CloseListener;
import mobi.zennora.adlibrary.util.AdNetwork;
import mobi.zennora.adlibrary.util.AdTracker;

class FacebookAdClickListener implements AdListener {
    final FacebookNativeAd owner;
    final CloseListener listener;
    FacebookAdClickListener(FacebookNativeAd owner, CloseListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {
        // Called unconditionally, so the CloseListener passed in must not be null.
        listener.onClose();
        AdTracker.logClick(owner.adContext, owner.timestamp, owner.placementId, AdNetwork.FACEBOOK_NATIVE);
    }
}
