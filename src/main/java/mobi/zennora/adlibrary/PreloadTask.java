/*
 * Runs one preload attempt for the slot named by slotName, within the product whose ProductType
 * ordinal is slotIndex. It resolves a SlotInfo, asks AdManager.shouldRequest whether the slot may
 * load, and checks NativeAdCache. When both allow it, it starts requestAdWithListener at flow
 * index 0, and it logs an event for either cache outcome.
 */
package mobi.zennora.adlibrary;

import java.util.HashMap;

import mobi.zennora.adlibrary.nativead.NativeAdCache;
import mobi.zennora.adlibrary.stats.EventTracker;
import mobi.zennora.adlibrary.util.AdLog;

class PreloadTask implements Runnable {
	final AdPreloadingService service;
	final AdManager manager;
	final int slotIndex;
	final String slotName;
	
	PreloadTask(AdPreloadingService service, String slotName, int index, AdManager manager) {
		this.service = service;
		this.slotIndex = index;
		this.slotName = slotName;
		this.manager = manager;
	}
	
	@Override public void run() {
		// This default slot is kept when slotName is null or slotIndex matches no branch below.
		SlotInfo request = new SlotInfoBuilder(WifiPlacement.wifi_clean).build();
		AdLog.log("robin", "using default wifi clean preload slot");
		if (slotName != null) {
			// Each product resolves the name through its own placement enum lookup. Whatever that
			// lookup returns is passed straight to SlotInfoBuilder, for example null from
			// BrowserSlot.fromKey for an unknown key.
			if (slotIndex == ProductType.WIFI.ordinal()) {
				request = new SlotInfoBuilder(WifiPlacement.fromName(slotName)).build();
			} else if (slotIndex == ProductType.WIFI_CLONE.ordinal()) {
				request = new SlotInfoBuilder(WifiClonePlacement.fromName(slotName)).build();
			} else if (slotIndex == ProductType.KEYBOARD.ordinal()) {
				request = new SlotInfoBuilder(KeyboardPlacement.fromPlacementName(slotName)).build();
			} else if (slotIndex == ProductType.WIFI_LITE.ordinal()) {
				request = new SlotInfoBuilder(WifiLitePlacement.fromName(slotName)).build();
			} else if (slotIndex == ProductType.YELLOW.ordinal()) {
				request = new SlotInfoBuilder(YellowPlacement.fromName(slotName)).build();	
			} else if (slotIndex == ProductType.BROWSER.ordinal()) {
				request = new SlotInfoBuilder(BrowserSlot.fromKey(slotName)).build();
			} else if (slotIndex == ProductType.KEYBOARD_LITE.ordinal()) {
				request = new SlotInfoBuilder(KeyboardLitePlacement.fromPlacementName(slotName)).build();
			} else if (slotIndex == ProductType.KEYBOARD_EMOJI.ordinal()) {
				request = new SlotInfoBuilder(KeyboardEmojiPlacement.fromPlacementName(slotName)).build();
			}else if (slotIndex == ProductType.SKIN.ordinal()) {
			    request = new SlotInfoBuilder(SkinPlacement.fromName(slotName)).build();
			}
			AdLog.log("robin", "swich to " + slotName + " preload slot");
		}
		if (manager != null && manager.shouldRequest(request.getPlacement())) {
			//CHECK CACHE
			if (NativeAdCache.getInstance().allAvailable(request.getPlacement())) {
				AdLog.log("robin", "No available ad cache. Start preloading Ad...");
				EventTracker.getInstance().logEvent("clean_preload_no_cache", null, null, new HashMap());
				// The listener is null, so when the slot has no flow the no-flow branch reports
				// nothing; the service's application context is used for the loader.
				manager.requestAdWithListener(service.getApplicationContext(), null, request, 0);
				AdLog.log("robin", "update cache info:" + request.getPlacement().getKey());
			} else {
				EventTracker.getInstance().logEvent("clean_no_preload_have_cache", null, null, new HashMap());
				AdLog.log("robin", "cache exists, not preloading Ad");
			}
		} else {
			AdLog.log("robin", "AdPreloadingService shouldDelegateRequest false");
		}
	}
}
