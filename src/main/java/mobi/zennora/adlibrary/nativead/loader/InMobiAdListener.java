package mobi.zennora.adlibrary.nativead.loader;

import com.inmobi.ads.InMobiNative;

import mobi.zennora.adlibrary.SlotInfo;
import mobi.zennora.adlibrary.nativead.NativeAdListener;

/**
 * Holds the loader, slot and caller callback for events of one InMobi native ad.
 */
class InMobiAdListener implements InMobiNative.NativeAdListener{
	final InMobiNativeLoader loader;
	final SlotInfo adSlot;
	final NativeAdListener callback;
	
	InMobiAdListener(InMobiNativeLoader loader, SlotInfo adSlot, NativeAdListener callback){
		this.loader = loader;
		this.adSlot = adSlot;
		this.callback = callback;
	}
	
}
