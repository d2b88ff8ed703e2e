/*
 * Handles the load outcome of an AdmobInterstitialLoader. On success it wraps the loader's ad,
 * load time and request id in an AdmobInterstitial, hands it to the loader's callback, caches it
 * under the slot and logs a fill. On failure it passes the error code to the callback, which for a
 * RequestCallback moves on to the next attempt, and logs a failure. While it remains the ad's
 * listener it also logs clicks and removes the ad from the cache once opened.
 */
package mobi.zennora.adlibrary.event;

import com.google.android.gms.ads.AdListener;

import mobi.zennora.adlibrary.SlotInfo;
import mobi.zennora.adlibrary.util.AdLog;
import mobi.zennora.adlibrary.util.AdTracker;

class AdmobLoadListener extends AdListener {
	final SlotInfo placement;
	final AdmobInterstitialLoader loader;
	AdmobLoadListener(AdmobInterstitialLoader loader, SlotInfo placement) {
		this.loader = loader;
		this.placement = placement;
	}
	@Override
	public void onAdClosed() {
		super.onAdClosed();
	}
	@Override
	public void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
		AdLog.log("dana", "admob interstitial ad load failed " + errorCode);
		if (loader.listener != null) {
			loader.listener.onFailed(errorCode);
		}
		// show ad failed report
		AdTracker.logFailed(placement, loader.loadTime, loader.requestId, mobi.zennora.adlibrary.util.AdNetwork.ADMOB_INTERSTITIAL);
	}
	@Override
	public void onAdLeftApplication() {
		AdLog.log("dana", "admob interstitial clicked");
		super.onAdLeftApplication();
		// show ad clicked report
		AdTracker.logClick(placement, loader.loadTime, loader.requestId, mobi.zennora.adlibrary.util.AdNetwork.ADMOB_INTERSTITIAL);
	}
	@Override
	public void onAdOpened() {
		super.onAdOpened();
		InterstitialCache.getInstance().remove(placement.getPlacement(), AdNetwork.ADMOB);
	}
	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		AdmobInterstitial admobAd = new AdmobInterstitial(loader.ad, loader.placement, loader.loadTime, loader.requestId);
		if (loader.listener != null) {
			loader.listener.onLoaded(admobAd);
		}
		InterstitialCache.getInstance().put(placement.getPlacement(), admobAd);
		// show ad filled report
		AdTracker.logFilled(placement, loader.loadTime, loader.requestId, mobi.zennora.adlibrary.util.AdNetwork.ADMOB_INTERSTITIAL);
	}
}
