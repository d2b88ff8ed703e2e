/*
 * Wraps an AdMob interstitial so it can be checked, shown and given a caller listener; a show is
 * reported only when the ad was loaded and show was actually called.
 */
package mobi.zennora.adlibrary.event;

import com.google.android.gms.ads.InterstitialAd;

import mobi.zennora.adlibrary.AdCallback;
import mobi.zennora.adlibrary.SlotInfo;

public class AdmobInterstitial extends AdInterstitial {
	private InterstitialAd ad;
	public AdmobInterstitial(InterstitialAd ad, SlotInfo placement, long loadTime, String requestId) {
		super(placement, loadTime, requestId);
		this.ad = ad;
		this.loadTime = loadTime;
		this.requestId = requestId;
		this.placement = placement;
	}
	@Override
	public void show() {
		if (ad != null && ad.isLoaded()) {
			ad.show();
			reportEvent(mobi.zennora.adlibrary.util.AdNetwork.ADMOB_INTERSTITIAL);
		}
	}
	@Override
	public boolean isLoaded() {
		return ad != null && ad.isLoaded();
	}
	@Override
	AdNetwork getNetwork() {
		return AdNetwork.ADMOB;
	}
	@Override
	public void setListener(AdCallback callback) {
		// Only a loaded ad gets the callback attached; it replaces the loader's AdmobLoadListener,
		// so later open, close and leave events go to AdmobInterstitialListener.
		if (ad != null && ad.isLoaded()) {
			ad.setAdListener(new AdmobInterstitialListener(this, callback));
		}
	}
}
