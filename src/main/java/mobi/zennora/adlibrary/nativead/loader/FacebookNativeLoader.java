/*
 * Wraps one Facebook NativeAdsManager load. The constructor creates a fresh request id, an
 * AdTimeout bound to the callback, and the manager with its FacebookAdsListener. load() then
 * starts the timeout and the network request. FacebookAdsListener reads the package-private fields
 * when the result arrives.
 */
package mobi.zennora.adlibrary.nativead.loader;

import android.content.Context;

import com.facebook.ads.NativeAdsManager;

import mobi.zennora.adlibrary.SlotInfo;
import mobi.zennora.adlibrary.nativead.AdTimeout;
import mobi.zennora.adlibrary.nativead.NativeAdListener;
import mobi.zennora.adlibrary.util.AdNetwork;
import mobi.zennora.adlibrary.util.AdTracker;

public class FacebookNativeLoader {

	long lastLoadTime;
	String requestId;

	NativeAdsManager adsManager;

	AdTimeout tracker = null;
	private SlotInfo adSlot;

	public FacebookNativeLoader(Context context, NativeAdListener loadCallback, SlotInfo adSlot, String placementId, int adNumber, boolean isPreload) {

		this.adSlot = adSlot;
		requestId = AdTracker.newSessionId();
		tracker = new AdTimeout(loadCallback, adSlot, requestId);

		adsManager = new NativeAdsManager(context, placementId, adNumber);

		adsManager.setListener(new FacebookAdsListener(this, adNumber, adSlot, loadCallback, isPreload));

	}

	public void load() {

		tracker.schedule();

		adsManager.loadAds();

		// Stamped after loadAds() returns; the listener uses this value for the cached ads and for
		// tracking.
		lastLoadTime = System.currentTimeMillis();

		tracker.setTimeoutMillis(lastLoadTime);

		AdTracker.logRequest(adSlot, lastLoadTime, requestId, AdNetwork.FACEBOOK_NATIVE);

	}
}
