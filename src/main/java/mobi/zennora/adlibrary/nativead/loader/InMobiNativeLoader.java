/*
 * Wraps one InMobiNative load. The constructor makes a request id, an AdTimeout and the native ad
 * with its InMobiAdListener, and load() starts the timeout, the request and the request tracking.
 */
package mobi.zennora.adlibrary.nativead.loader;

import android.content.Context;

import com.inmobi.ads.InMobiNative;

import mobi.zennora.adlibrary.SlotInfo;
import mobi.zennora.adlibrary.nativead.AdTimeout;
import mobi.zennora.adlibrary.nativead.NativeAdListener;
import mobi.zennora.adlibrary.util.AdNetwork;
import mobi.zennora.adlibrary.util.AdTracker;

public class InMobiNativeLoader {
  long lastLoadTime;
  String requestId;
  /**
   * Kept on the loader rather than the listener because InMobiAdListener reads it from here to
   * choose between onAdsLoaded and onAdLoaded.
   */
  final boolean preload;
  
  InMobiNative inMobiAd;
  
  AdTimeout tracker = null;
  private SlotInfo adSlot;
  
  public InMobiNativeLoader(Context context, NativeAdListener loadCallback,SlotInfo adSlot,
      String placementId, int adNumber, boolean isPreload){
	  
	  this.adSlot = adSlot;
	  this.preload = isPreload;
	  requestId = AdTracker.newSessionId();
      tracker = new AdTimeout(loadCallback, adSlot, requestId);
	  
      // The placement id must be a decimal number, or Long.valueOf throws NumberFormatException
      // here, before any load starts.
      inMobiAd = new InMobiNative(Long.valueOf(placementId), new InMobiAdListener(this,adSlot,loadCallback));
  }
  
  public void load(){
	  tracker.schedule();
	  inMobiAd.load();
	  lastLoadTime = System.currentTimeMillis();
      tracker.setTimeoutMillis(lastLoadTime);
      AdTracker.logRequest(adSlot, lastLoadTime, requestId, AdNetwork.INMOBI);
  }
  

}
