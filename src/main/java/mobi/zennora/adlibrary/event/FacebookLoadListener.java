/*
 * Handles the load outcome of a FacebookInterstitialLoader, mirroring the AdMob path. On load it
 * wraps the loader's ad, load time and request id in a FacebookInterstitial, passes it to the
 * loader's callback, caches it under the slot and logs a fill. On error it logs the message,
 * passes the error code to the callback and logs a failure. While it remains the ad's listener,
 * display removes the ad from the cache and clicks are logged; dismissal does nothing.
 */
package mobi.zennora.adlibrary.event;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import mobi.zennora.adlibrary.SlotInfo;
import mobi.zennora.adlibrary.util.AdLog;
import mobi.zennora.adlibrary.util.AdTracker;

class FacebookLoadListener implements InterstitialAdListener {
	final FacebookInterstitialLoader loader;
	final SlotInfo placement;
	FacebookLoadListener(FacebookInterstitialLoader loader, SlotInfo placement) {
		this.loader = loader;
		this.placement = placement;
	}
	@Override
	public void onInterstitialDisplayed(Ad ad) {
		AdLog.log("dana", "showing fb interstitial ad");
		InterstitialCache.getInstance().remove(placement.getPlacement(), AdNetwork.FB);
	}
	@Override
	public void onInterstitialDismissed(Ad ad) {
	}
	@Override
	public void onError(Ad ad, AdError error) {
		AdLog.log("dana", "fb interstitial ad load failed " + error.getErrorMessage());
		if (loader.listener != null) {
			loader.listener.onFailed(error.getErrorCode());
		}
		// show ad failed report
		AdTracker.logFailed(placement, loader.loadTime, loader.requestId, mobi.zennora.adlibrary.util.AdNetwork.FACEBOOK_INTERSTITIAL);
	}
	@Override
	public void onAdLoaded(Ad ad) {
		FacebookInterstitial fbAd = new FacebookInterstitial(loader.ad, loader.placement, loader.loadTime, loader.requestId);
		if (loader.listener != null) {
			loader.listener.onLoaded(fbAd);
		}
		InterstitialCache.getInstance().put(placement.getPlacement(), fbAd);
		// show ad filled report
		AdTracker.logFilled(placement, loader.loadTime, loader.requestId, mobi.zennora.adlibrary.util.AdNetwork.FACEBOOK_INTERSTITIAL);
	}
	@Override
	public void onAdClicked(Ad ad) {
		// show ad clicked report
		AdTracker.logClick(placement, loader.loadTime, loader.requestId, mobi.zennora.adlibrary.util.AdNetwork.FACEBOOK_INTERSTITIAL);
	}
}
