/*
 * Does for InMobiRequest what FacebookAdCallback does for Facebook requests, with shows logged
 * under AdNetwork.INMOBI. On a load, the whole list and the first ad's placement id go to
 * AdViewFactory, and a built holder is handed to the request's AdRequestCallback. An empty list
 * becomes error 1004 and a missing holder error 1001. Each error, whatever its code, asks the
 * AdManager2 delegate again with attempt plus one, choosing the call by which listener is set.
 */
package mobi.zennora.adlibrary.nativead.request;

import java.util.List;

import mobi.zennora.adlibrary.AdPreloadListener;
import mobi.zennora.adlibrary.AdManager2;
import mobi.zennora.adlibrary.AdViewHolder;
import mobi.zennora.adlibrary.nativead.NativeAdListener;
import mobi.zennora.adlibrary.nativead.cache.NativeAdData;
import mobi.zennora.adlibrary.nativead.view.AdViewFactory;
import mobi.zennora.adlibrary.util.AdNetwork;
import mobi.zennora.adlibrary.util.AdTracker;

class InMobiCallback implements NativeAdListener {

	final InMobiRequest request;

	InMobiCallback(InMobiRequest request) {
		this.request = request;
	}

	@Override
	public void onAdsLoaded(List<NativeAdData> nativeAd) {
		if (request.adListener != null) {
			if (nativeAd != null && nativeAd.size() > 0) {
				NativeAdData ad = nativeAd.get(0);
				AdViewHolder holder = AdViewFactory
						.getInstance().createAdView(request.context,
								nativeAd, request.adSlot, request.adCount,
								nativeAd.get(0).getPlacementId());
				if (holder != null) {
					request.adListener.onAdReady(holder);
					AdTracker.logShow(request.adSlot, ad.getTimestamp(),
							ad.getPlacementId(), 1, AdNetwork.INMOBI);
				} else
					onError(1001);
			} else
				onError(1004);
		}

	}

	@Override
	public void onAdLoaded() {
		// Only preload() sets preloadListener; load() clears it, so for a plain load this does
		// nothing.
		if (request.preloadListener != null)
			request.preloadListener.onStart();
	}

	@Override
	public void onError(int error) {

		if (request.adListener != null) {
			AdManager2.getDelegate().requestAdWithCallback(request.context,
					request.adListener, request.adSlot, request.attempt + 1);
		} else if (request.preloadListener != null) {
			AdManager2.getDelegate().requestAdWithListener(request.context,
					request.preloadListener, request.adSlot, request.attempt + 1);
		} else
			AdManager2.getDelegate().requestAdWithListener(request.context, (AdPreloadListener) null,
					request.adSlot, request.attempt + 1);

	}

}
