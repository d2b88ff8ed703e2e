/*
 * Takes the result of one NativeAdsManager batch load started by FacebookNativeLoader, reading
 * that loader's timeout, manager, load time and request id directly. On success it stores each
 * unique ad in the primary NativeAdCache under the slot's placement and skips duplicates. It then
 * either hands one cached ad to the callback or, for a preload, only signals that loading
 * finished. On failure it passes on the SDK error code. Both paths cancel the loader's timeout
 * first and record the outcome with AdTracker.
 */
package mobi.zennora.adlibrary.nativead.loader;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;
import java.util.List;

import mobi.zennora.adlibrary.SlotInfo;
import mobi.zennora.adlibrary.nativead.NativeAdCache;
import mobi.zennora.adlibrary.nativead.NativeAdListener;
import mobi.zennora.adlibrary.nativead.cache.FacebookNativeAd;
import mobi.zennora.adlibrary.nativead.cache.NativeAdData;
import mobi.zennora.adlibrary.util.AdLog;
import mobi.zennora.adlibrary.util.AdNetwork;
import mobi.zennora.adlibrary.util.AdTracker;

class FacebookAdsListener implements NativeAdsManager.Listener {
  
    final NativeAdListener callback;
    final SlotInfo adSlot;
    final FacebookNativeLoader loader;
    
    final boolean preload;
    
    /**
     * Number of ads requested from the manager; here it appears only in the debug log.
     */
    final int requestNumber;
    
    FacebookAdsListener(FacebookNativeLoader loader, int adNumber, SlotInfo slotInfo, NativeAdListener callback, boolean isPreload){
        
        this.loader = loader;
        
        this.requestNumber = adNumber;
        
        this.adSlot = slotInfo;
        
        this.callback = callback;
        
        this.preload = isPreload;
        
        
    }
    
    @Override
    public void onAdsLoaded() {
        // Cancelled first so the timeout scheduled in load() cannot also report on a request that
        // has already answered.
        loader.tracker.cancel();

        int count = loader.adsManager.getUniqueNativeAdCount();

        AdLog.debug("steve", "unique ad count: "+count+" num: "+requestNumber);
        
        for(int i=0;i<count;i++){
        
      NativeAd ad = loader.adsManager.nextNativeAd();

      // Each ad is stamped with the loader's load time and request id, the same pair passed to
      // AdTracker for this request.
      FacebookNativeAd fbAd = new FacebookNativeAd(ad, adSlot, loader.lastLoadTime, loader.requestId);

      if (!NativeAdCache.getInstance().containsAd(adSlot.getPlacement(), fbAd)) {
    	  AdLog.debug("steve", "fb ad loaded, caching AD!");
          NativeAdCache.getInstance().addAd(adSlot.getPlacement(), fbAd);
        }else{
        	AdLog.debug("steve", "fb ad loaded, but not caching - duplicate Ad");
        }
      AdLog.debug("steve", "loaded fb ad title: "+fbAd.getTitle());
      
        }
        
        if (callback != null) {
          // A normal load gets a single ad taken from the cache, which may be an older cached ad
          // rather than one from this batch; a preload only needs the done signal.
          if (!preload) {
        	List<NativeAdData> adList = new ArrayList<NativeAdData>();
        	// No cached ad leaves the list empty, which the callback reports as 1004 and retries.
        	NativeAdData cached = NativeAdCache.getInstance().acquireAd(adSlot.getPlacement());
        	if (cached != null) adList.add(cached);
        	callback.onAdsLoaded(adList);
          } else {
            callback.onAdLoaded();
          }
        }

        AdTracker.logFilled(adSlot, loader.lastLoadTime, loader.requestId, AdNetwork.FACEBOOK_NATIVE);
      
    }

    @Override
    public void onAdError(AdError error) {
      loader.tracker.cancel();

      if (callback != null) {
        // The SDK's own error code is passed on, though FacebookAdCallback retries with the next
        // attempt whatever the code is.
        callback.onError(error.getErrorCode());
      }

      AdTracker.logFailedWithCode(adSlot, loader.lastLoadTime, loader.requestId, AdNetwork.FACEBOOK_NATIVE,
          error.getErrorCode());

      AdLog.debug("steve", "fb ad error "+error.getErrorMessage());
      
    }
  }
