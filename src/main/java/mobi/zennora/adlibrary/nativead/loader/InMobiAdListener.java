/*
 * Takes the result of a single InMobiNative load from InMobiNativeLoader, reading that loader's
 * timeout, load time, request id and preload flag. A loaded ad goes into the secondary
 * NativeAdCache for the slot's placement. The callback then gets either one cached ad or, for a
 * preload, onAdLoaded. A failure is reported to the callback as code -1 and logged without a code.
 * Both paths cancel the timeout first.
 */
package mobi.zennora.adlibrary.nativead.loader;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;

import java.util.ArrayList;
import java.util.List;

import mobi.zennora.adlibrary.SlotInfo;
import mobi.zennora.adlibrary.nativead.NativeAdCache;
import mobi.zennora.adlibrary.nativead.NativeAdListener;
import mobi.zennora.adlibrary.nativead.cache.InMobiNativeAd;
import mobi.zennora.adlibrary.nativead.cache.NativeAdData;
import mobi.zennora.adlibrary.util.AdLog;
import mobi.zennora.adlibrary.util.AdNetwork;
import mobi.zennora.adlibrary.util.AdTracker;

class InMobiAdListener implements InMobiNative.NativeAdListener{
	final InMobiNativeLoader loader;
	final SlotInfo adSlot;
	final NativeAdListener callback;
	
	InMobiAdListener(InMobiNativeLoader loader, SlotInfo adSlot, NativeAdListener callback){
		this.loader = loader;
		this.adSlot = adSlot;
		this.callback = callback;
	}

	/**
	 * Caches the ad in the secondary (InMobi) cache, then answers like FacebookAdsListener.
	 */
	@Override
	public void onAdLoadSucceeded(InMobiNative ad) {
		loader.tracker.cancel();
		// There is no duplicate check on this path, so each loaded ad is added to the secondary
		// cache.
		NativeAdCache.getSecondaryInstance().addAd(adSlot.getPlacement(),
				new InMobiNativeAd(ad, adSlot, loader.lastLoadTime, loader.requestId));
		if (callback != null) {
			if (!loader.preload) {
				List<NativeAdData> adList = new ArrayList<NativeAdData>();
				adList.add(NativeAdCache.getSecondaryInstance().acquireAd(adSlot.getPlacement()));
				callback.onAdsLoaded(adList);
			} else {
				callback.onAdLoaded();
			}
		}
		AdTracker.logFilled(adSlot, loader.lastLoadTime, loader.requestId, AdNetwork.INMOBI);
	}

	@Override
	public void onAdLoadFailed(InMobiNative ad, InMobiAdRequestStatus status) {
		loader.tracker.cancel();
		if (callback != null) {
			// The InMobi status is not mapped to a number; -1 is the only error code this listener
			// sends.
			callback.onError(-1);
		}
		AdTracker.logFailed(adSlot, loader.lastLoadTime, loader.requestId, AdNetwork.INMOBI);
		AdLog.debug("steve", "inmobi ad error " + status.getMessage());
	}

	@Override
	public void onAdDismissed(InMobiNative ad) {
	}

	@Override
	public void onAdDisplayed(InMobiNative ad) {
	}

	@Override
	public void onUserLeftApplication(InMobiNative ad) {
	}
}
