/*
 * Wraps a Facebook interstitial so it can be checked, shown and given a caller listener; a show is
 * reported only when the ad was loaded and show was actually called.
 */
package mobi.zennora.adlibrary.event;

import com.facebook.ads.InterstitialAd;

import mobi.zennora.adlibrary.AdCallback;
import mobi.zennora.adlibrary.SlotInfo;

public class FacebookInterstitial extends AdInterstitial {

	private InterstitialAd ad;
	public FacebookInterstitial(InterstitialAd ad, SlotInfo placement, long loadTime, String requestId) {
		super(placement, loadTime, requestId);
		this.ad = ad;
		this.loadTime = loadTime;
		this.requestId = requestId;
		this.placement = placement;
	}
	@Override
	public void show() {
		if (ad != null && ad.isAdLoaded()) {
			ad.show();
			reportEvent(mobi.zennora.adlibrary.util.AdNetwork.FACEBOOK_INTERSTITIAL);
		}
	}

	@Override
	public boolean isLoaded() {
		return ad != null && ad.isAdLoaded();
	}

	@Override
	AdNetwork getNetwork() {
		return AdNetwork.FB;
	}
	
	@Override
	public void setListener(AdCallback callback) {
		// As with AdMob, an unloaded ad gets no listener; for a loaded one the loader's
		// FacebookLoadListener is replaced by a FacebookInterstitialListener.
		if (ad != null && ad.isAdLoaded()) {
			ad.setAdListener(new FacebookInterstitialListener(this, callback));
		}
	}
}
