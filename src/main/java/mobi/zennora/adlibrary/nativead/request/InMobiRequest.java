/*
 * Serves one InMobi native ad request for a slot from the secondary NativeAdCache or by starting
 * an InMobiNativeLoader, with the same load and preload flow as FacebookAdRequest. The SDK is
 * initialised once per process, on the first construction. Results and retries pass through the
 * shared InMobiCallback, which reads this object's package-private fields.
 */
package mobi.zennora.adlibrary.nativead.request;

import android.content.Context;

import com.inmobi.sdk.InMobiSdk;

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
import mobi.zennora.adlibrary.nativead.loader.InMobiNativeLoader;
import mobi.zennora.adlibrary.stats.EventTracker;
import mobi.zennora.adlibrary.util.AdLog;

public class InMobiRequest {
	/**
	 * It is volatile so a thread that reads true also sees the finished init, and the lock on
	 * InMobiSdk.class keeps two threads from both calling init.
	 */
	private static volatile boolean initialized = false;
	
	private void initSdk(Context context) {
	
	if (!initialized) {
	      synchronized (InMobiSdk.class) {
	        if (!initialized) {
	          InMobiSdk.init(context, "YOUR_INMOBI_ACCOUNT_ID");
	          initialized = true;
	        }
	      }
	    }
	}
	
	private int batchSize;
	private String placementId;
	
	Context context;
	
	SlotInfo adSlot;
	
	int adCount;
	AdRequestCallback adListener;
	AdPreloadListener preloadListener;
	int attempt;
	
	private NativeAdListener loadCallback = new InMobiCallback(this);
	
	public InMobiRequest(Context context, SlotInfo slotInfo, String placementId, int attempt, int adCount,int batchSize){
		
		this.context = context;
		this.adSlot = slotInfo;
		this.placementId = placementId;
	    this.attempt = attempt;
		this.adCount = adCount;
		
		// Always one ad per request here, whatever batchSize is passed; in load() this makes the
		// cache check a single acquireAd with a threshold of one.
		this.batchSize = 1;
		
		// Called from the constructor so the SDK is set up before load() or preload() creates an
		// InMobiNative.
		initSdk(context);
		
	}

	public void load(AdRequestCallback callback) {

		this.preloadListener = null;
		this.adListener = callback;
		
       InMobiNativeLoader loader = null;
		
		List<NativeAdData> adList = new ArrayList<NativeAdData>();
		
		if(batchSize==1){
			NativeAdData data = NativeAdCache.getSecondaryInstance().acquireAd(adSlot.getPlacement());
			if(data!=null)adList.add(data);
		}else{
			adList = NativeAdCache.getSecondaryInstance().getValidAds(adSlot.getPlacement());
		}
		
		// An empty cache gives 0 < 1 and a network load answered through InMobiAdListener. One
		// cached ad answers the caller at once, and a loader with a null callback refills the
		// cache.
		if(adList==null||adList.size()<batchSize){
			if(adSlot.getPlacement()==(WifiPlacement.wifi_clean)){
				EventTracker.getInstance().logEvent("wifi_clean_load_new_FB_AD", null, null, new HashMap<String, String>());
			}
			loader = new InMobiNativeLoader(context, loadCallback, adSlot, placementId, batchSize, false);
		}else{
			loadCallback.onAdsLoaded(adList);
			//still have to load one more in background.
			loader = new InMobiNativeLoader(context, null, adSlot, placementId, batchSize, false);
		}
		
		
		
		loader.load();
		
	}

	public void preload(AdPreloadListener listener) {
		this.adListener = null;
		this.preloadListener = listener;

		InMobiNativeLoader loader = null;
		
		
		// Same choice as FacebookAdRequest.preload but on the secondary cache: either onStart now
		// with a load that only refills the cache, or onStart after a fill through InMobiCallback.
		if(!NativeAdCache.getSecondaryInstance().isExhausted(adSlot.getPlacement())){
			if(preloadListener!=null)
			{
				preloadListener.onStart();
			}
			AdLog.debug("steve", "preloading ad: cache is not empty,loading new ad");
			loader = new InMobiNativeLoader(context, null, adSlot, placementId, batchSize, true);	
		}else{
			AdLog.debug("steve", "preloading ad: cache is empty,loading new ad");
			loader = new InMobiNativeLoader(context, loadCallback, adSlot, placementId, batchSize, true);
		}
		
		loader.load();	
		
	}

}
