/*
 * Routes events of a shown AdMob interstitial to the caller: opening drops the ad from
 * InterstitialCache so it is not served again, closing reports failure to the callback, and
 * leaving the app reports success and logs a click against the original request.
 */
package mobi.zennora.adlibrary.event;

import com.google.android.gms.ads.AdListener;

import mobi.zennora.adlibrary.AdCallback;
import mobi.zennora.adlibrary.util.AdTracker;

class AdmobInterstitialListener extends AdListener {
	final AdmobInterstitial ad;
	final AdCallback callback;
	AdmobInterstitialListener(AdmobInterstitial ad, AdCallback callback) {
		this.ad = ad;
		this.callback = callback;
	}
	@Override
	public void onAdOpened() {
		super.onAdOpened();
		InterstitialCache.getInstance().remove(ad.placement.getPlacement(), AdNetwork.ADMOB);
	}
	@Override
	public void onAdClosed() {
		super.onAdClosed();
		callback.onFailure();
	}
	@Override
	public void onAdLeftApplication() {
		super.onAdLeftApplication();
		callback.onSuccess();
		AdTracker.logClick(ad.placement, ad.loadTime, ad.requestId, mobi.zennora.adlibrary.util.AdNetwork.ADMOB_INTERSTITIAL);
	}
}
