/*
 * One attempt to obtain an interstitial for a slot from one network. Setting either listener
 * starts the load, and the two are exclusive: setting one clears the other. RequestCallback then
 * uses whichever is set to deliver the result or to ask AdManager2 for the next attempt.
 */
package mobi.zennora.adlibrary.event;

import android.content.Context;

import mobi.zennora.adlibrary.AdPreloadListener;
import mobi.zennora.adlibrary.AdRequestCallback;
import mobi.zennora.adlibrary.SlotInfo;

public class InterstitialRequest {
	Context context;
	private String placementId;
	private AdNetwork network;
	SlotInfo placement;
	int attempt;
	InterstitialCallback callback = new RequestCallback(this);
	AdRequestCallback adListener;
	AdPreloadListener fallbackListener;
	public InterstitialRequest(Context context, String placementId, SlotInfo placement, int attempt, AdNetwork network) {
		this.context = context;
		this.placementId = placementId;
		this.placement = placement;
		this.attempt = attempt;
		this.network = network;
	}
	public void setAdListener(AdRequestCallback listener) {
		this.fallbackListener = null;
		this.adListener = listener;
		loadAd();
	}
	public void setFallbackListener(AdPreloadListener listener) {
		this.adListener = null;
		this.fallbackListener = listener;
		loadAd();
	}
	/**
	 * A fresh cached ad is delivered at once, inside the setter call; otherwise a new loader is
	 * created and its result arrives later through the same callback. With a null network nothing
	 * loads and nothing is called back.
	 */
	private void loadAd() {
		// check cache and load
		if (network == AdNetwork.ADMOB) {
			AdInterstitial interstitial = InterstitialCache.getInstance().get(placement.getPlacement(), AdNetwork.ADMOB);
			if (interstitial != null) {
				callback.onLoaded(interstitial);
			} else {
				new AdmobInterstitialLoader(context, placementId, callback, placement).load();
			}
		} else if (network == AdNetwork.FB) {
			AdInterstitial interstitial = InterstitialCache.getInstance().get(placement.getPlacement(), AdNetwork.FB);
			if (interstitial != null) {
				callback.onLoaded(interstitial);
			} else {
				new FacebookInterstitialLoader(context, placementId, callback, placement).load();
			}
		}
	}
}
