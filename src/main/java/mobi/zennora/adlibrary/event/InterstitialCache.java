/*
 * Process-wide store of loaded interstitials, keyed by slot and then by network, so a slot holds
 * at most one ad per network and a newer put replaces the older one. Load listeners put ads,
 * shown-ad listeners remove them, and get drops entries older than the configured timeout.
 */
package mobi.zennora.adlibrary.event;

import java.util.HashMap;

import mobi.zennora.adlibrary.AdSlot;
import mobi.zennora.adlibrary.util.AppUtils;

public class InterstitialCache {
	private static InterstitialCache instance = new InterstitialCache();
	private HashMap<AdSlot, HashMap<AdNetwork, AdInterstitial>> cache = new HashMap<AdSlot, HashMap<AdNetwork,AdInterstitial>>();
	private InterstitialCache() {
	}
	public static InterstitialCache getInstance() {
		return instance;
	}
	public void put(AdSlot placement, AdInterstitial ad) {
		HashMap<AdNetwork, AdInterstitial> map = cache.get(placement);
		if (map == null) {
			map = new HashMap<AdNetwork, AdInterstitial>();
			cache.put(placement, map);
		}
		map.put(ad.getNetwork(), ad);
	}
	public AdInterstitial get(AdSlot placement, AdNetwork network) {
		HashMap<AdNetwork, AdInterstitial> map = cache.get(placement);
		if (map != null) {
			AdInterstitial interstitial = map.get(network);
			if (interstitial != null) {
				// Example: loaded at 1000 ms with a 5000 ms interval, a read at 4000 ms (age 3000)
				// returns the ad, while one at 6000 ms (age 5000, not below the limit) removes it
				// and returns null.
				if (System.currentTimeMillis() - interstitial.getLoadTime() < AppUtils.getTimeoutInterval()) {
					return interstitial;
				} else {
					// remove timeout interstitial
					remove(placement, network);
				}
			}
		}
		return null;
	}
	public void remove(AdSlot placement, AdNetwork network) {
		HashMap<AdNetwork, AdInterstitial> map = cache.get(placement);
		if (map == null) {
			return;
		}
		AdInterstitial interstitial = map.get(network);
		if (interstitial == null) {
			return;
		}
		map.remove(network);
	}
	/**
	 * Because this goes through get, the check also evicts any expired ads for the slot.
	 */
	public boolean isEmpty(AdSlot placement) {
		for(AdNetwork network : AdNetwork.values()) {
			AdInterstitial interstitial = get(placement, network);
			if (interstitial != null) {
				return false;
			}
		}
		return true;
	}
}
