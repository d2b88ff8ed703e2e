/*
 * Serves one Facebook native ad request for a slot, either from the primary NativeAdCache or by
 * starting a FacebookNativeLoader. load() answers an AdRequestCallback and preload() answers an
 * AdPreloadListener, and each clears the other listener so FacebookAdCallback knows which kind of
 * retry to make. Answers and retries all go through the shared FacebookAdCallback, which reads
 * this object's package-private fields.
 */
package mobi.zennora.adlibrary.nativead.request;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mobi.zennora.adlibrary.AdPreloadListener;
import mobi.zennora.adlibrary.AdRequestCallback;
import mobi.zennora.adlibrary.SlotInfo;
import mobi.zennora.adlibrary.WifiPlacement;
import mobi.zennora.adlibrary.nativead.NativeAdCache;
import mobi.zennora.adlibrary.nativead.NativeAdListener;
import mobi.zennora.adlibrary.nativead.cache.NativeAdData;
import mobi.zennora.adlibrary.nativead.loader.FacebookNativeLoader;
import mobi.zennora.adlibrary.stats.EventTracker;
import mobi.zennora.adlibrary.util.AdLog;

public class FacebookAdRequest {
	
	private int batchSize;
	private String placementId;
	
	Context context;
	
	SlotInfo adSlot;
	
	int adCount;
	AdRequestCallback adListener;
	AdPreloadListener preloadListener;
	int attempt;

	/**
	 * There is one callback per request object, so repeated load or preload calls on the same
	 * request share it, and it sees whichever listener was set last.
	 */
	private NativeAdListener loadCallback = new FacebookAdCallback(this);
	
	public FacebookAdRequest(Context context, SlotInfo slotInfo, String placementId, int attempt, int adCount,int batchSize){
		this.context = context;
		this.adSlot = slotInfo;
		this.placementId = placementId;
	    this.attempt = attempt;
		this.adCount = adCount;
		
		// batch sizes outside 1..5 fall back to a single ad
		if(batchSize>5||batchSize<=0){
			this.batchSize = 1;
		}else{
			this.batchSize = batchSize;
		}
		
	}
	
	public void load(AdRequestCallback callback) {
		
		this.preloadListener = null;
		this.adListener = callback;
		
       FacebookNativeLoader loader = null;
		
		List<NativeAdData> adList = new ArrayList<NativeAdData>();
		
		// With a batch of one, acquireAd takes a single ad, while larger batches read all valid
		// ads. Example: batchSize 3 with two valid ads cached gives 2 < 3, so a network load
		// starts and its answer comes back through FacebookAdsListener.
		if(batchSize==1){
			NativeAdData data = NativeAdCache.getInstance().acquireAd(adSlot.getPlacement());
			if(data!=null)adList.add(data);
		}else{
			adList = NativeAdCache.getInstance().getValidAds(adSlot.getPlacement());
		}
		
		if(adList==null||adList.size()<batchSize){
			if(adSlot.getPlacement()==(WifiPlacement.wifi_clean)){
				EventTracker.getInstance().logEvent("wifi_clean_load_new_FB_AD", null, null, new HashMap<String, String>());
			}
			loader = new FacebookNativeLoader(context, loadCallback, adSlot, placementId, batchSize, false);
		}else{
			if(adSlot.getPlacement()==(WifiPlacement.wifi_clean)){
				EventTracker.getInstance().logEvent("wifi_clean_read_FB_AD_cache", null, null, new HashMap<String, String>());
			}
			// The caller is answered synchronously from the cache, before the background loader
			// below is even created.
			loadCallback.onAdsLoaded(adList);
			//still have to load one more in background.
			loader = new FacebookNativeLoader(context, null, adSlot, placementId, batchSize, false);
		}
		loader.load();

	}

	public void preload(AdPreloadListener listener) {
		this.adListener = null;
		this.preloadListener = listener;

		FacebookNativeLoader loader = null;
		
		
		// If the cache is not exhausted, the listener is told to start at once and the load only
		// tops up the cache. Otherwise the load carries loadCallback, so onStart waits for the
		// fill and a failure triggers a retry.
		if(!NativeAdCache.getInstance().isExhausted(adSlot.getPlacement())){
			if(preloadListener!=null)
			{
				preloadListener.onStart();
			}
			AdLog.debug("steve", "preloading ad: cache is not empty,loading new ad");
			loader = new FacebookNativeLoader(context, null, adSlot, placementId, batchSize, true);	
		}else{
			AdLog.debug("steve", "preloading ad: cache is empty,loading new ad");
			loader = new FacebookNativeLoader(context, loadCallback, adSlot, placementId, batchSize, true);
		}
		
		loader.load();		
	}


}
