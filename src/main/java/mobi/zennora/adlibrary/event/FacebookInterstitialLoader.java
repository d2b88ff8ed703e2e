/*
 * Starts one Facebook interstitial request for a slot: the constructor creates the ad on the
 * application context with a fresh request id and a FacebookLoadListener that reads this loader's
 * fields, and load fires the request, stamps loadTime and logs the request.
 */
package mobi.zennora.adlibrary.event;

import android.content.Context;

import com.facebook.ads.InterstitialAd;

import mobi.zennora.adlibrary.SlotInfo;
import mobi.zennora.adlibrary.util.AdTracker;

public class FacebookInterstitialLoader {
	InterstitialAd ad;
	InterstitialCallback listener;
	long loadTime;
	SlotInfo placement;
	String requestId;
	public FacebookInterstitialLoader(Context context, String placementId, InterstitialCallback listener, SlotInfo placement) {
		this.listener = listener;
		this.placement = placement;
		Context context2 = context.getApplicationContext();
		requestId = AdTracker.newSessionId();
		ad = new InterstitialAd(context2, placementId);
		ad.setAdListener(new FacebookLoadListener(this, placement));
	}
	public void load() {
		ad.loadAd();
		loadTime = System.currentTimeMillis();
		// show ad request report
		AdTracker.logRequest(placement, loadTime, requestId, mobi.zennora.adlibrary.util.AdNetwork.FACEBOOK_INTERSTITIAL);
	}
}
