/*
 * Starts one AdMob interstitial request for a slot: the constructor builds the ad with a fresh
 * request id and an AdmobLoadListener that reads this loader's fields back, and load sends the
 * request, stamps loadTime and logs the request.
 */
package mobi.zennora.adlibrary.event;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import mobi.zennora.adlibrary.SlotInfo;
import mobi.zennora.adlibrary.util.AdTracker;

public class AdmobInterstitialLoader {
	InterstitialAd ad;
	InterstitialCallback listener;
	long loadTime;
	SlotInfo placement;
	String requestId;
	public AdmobInterstitialLoader(Context context, String placementId, InterstitialCallback listener, SlotInfo placement) {
		this.listener = listener;
		this.placement = placement;
		// The ad is built on the application context rather than on the context passed in.
		Context context2 = context.getApplicationContext();
		requestId = AdTracker.newSessionId();
		ad = new InterstitialAd(context2);
		ad.setAdUnitId(placementId);
		ad.setAdListener(new AdmobLoadListener(this, placement));
	}
	public void load() {
		AdRequest request = new AdRequest.Builder().build();
		ad.loadAd(request);
		loadTime = System.currentTimeMillis();
		// show ad request report
		AdTracker.logRequest(placement, loadTime, requestId, mobi.zennora.adlibrary.util.AdNetwork.ADMOB_INTERSTITIAL);
	}
}
