/*
 * Passes a loader result back to the owning InterstitialRequest. A null or no longer loaded ad is
 * treated as failure with code 1003; a good ad goes to the request's AdRequestCallback, or else
 * the fallback listener only hears that loading finished. Any failure, whatever its code,
 * re-requests through the AdManager2 delegate with the attempt raised by one, so attempt 2 becomes
 * 3.
 */
package mobi.zennora.adlibrary.event;

import mobi.zennora.adlibrary.AdPreloadListener;
import mobi.zennora.adlibrary.AdManager2;
import mobi.zennora.adlibrary.util.AdLog;

class RequestCallback implements InterstitialCallback {
	final InterstitialRequest request;
	RequestCallback(InterstitialRequest request) {
		this.request = request;
	}
	@Override
	public void onLoaded(AdInterstitial interstitial) {
		AdLog.log("dana", "interstitial returned");
		if (interstitial == null || !interstitial.isLoaded()) {
			AdLog.log("dana", "interstitial is null or not loaded");
			onFailed(1003);
			return;
		}
		AdLog.log("dana", "interstitial not null and loaded");
		if (request.adListener != null) {
			request.adListener.onAdLoaded(interstitial);
		} else if (request.fallbackListener != null) {
			request.fallbackListener.onFinish();
		}
	}

	@Override
	public void onFailed(int errorCode) {
		// move on to the next attempt
		if (request.adListener != null) {
			AdManager2.getDelegate().requestAdWithCallback(request.context, request.adListener, request.placement, request.attempt + 1);
		} else if (request.fallbackListener != null) {
			AdManager2.getDelegate().requestAdWithListener(request.context, request.fallbackListener, request.placement, request.attempt + 1);
		} else {
			// With neither listener set, the null is cast so that the AdPreloadListener overload
			// is chosen.
			AdManager2.getDelegate().requestAdWithListener(request.context, (AdPreloadListener)null, request.placement, request.attempt + 1);
		}
	}

}
