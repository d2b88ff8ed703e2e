/*
 * Routes events of a shown Facebook interstitial to the caller: display drops the ad from
 * InterstitialCache, dismissal reports failure, and a click reports success and logs a click
 * against the original request.
 */
package mobi.zennora.adlibrary.event;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import mobi.zennora.adlibrary.AdCallback;
import mobi.zennora.adlibrary.util.AdLog;
import mobi.zennora.adlibrary.util.AdTracker;

class FacebookInterstitialListener implements InterstitialAdListener{
	final FacebookInterstitial ad;
	final AdCallback callback;
	FacebookInterstitialListener(FacebookInterstitial ad, AdCallback callback) {
		this.ad = ad;
		this.callback = callback;
	}
	@Override
	public void onInterstitialDisplayed(Ad ad) {
		AdLog.log("dana", "showing interstitial ad (user set listener)");
		InterstitialCache.getInstance().remove(this.ad.placement.getPlacement(), AdNetwork.FB);
	}
	@Override
	public void onInterstitialDismissed(Ad ad) {
		callback.onFailure();
	}
	/**
	 * Load and error events are ignored here, since this listener is attached only once the ad has
	 * already loaded.
	 */
	@Override
	public void onError(Ad ad, AdError error) {
	}
	@Override
	public void onAdLoaded(Ad ad) {
	}
	@Override
	public void onAdClicked(Ad ad) {
		callback.onSuccess();
		// show ad clicked report
		AdLog.log("dana", "admob interstitial clicked");
		AdTracker.logClick(this.ad.placement, this.ad.loadTime, this.ad.requestId, mobi.zennora.adlibrary.util.AdNetwork.FACEBOOK_INTERSTITIAL);
	}
}
