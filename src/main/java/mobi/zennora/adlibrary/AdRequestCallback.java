package mobi.zennora.adlibrary;

import mobi.zennora.adlibrary.event.AdInterstitial;

/**
 * onAdReady serves view-based ads and onAdLoaded serves interstitials. Error 1002 means no flow is
 * configured for the slot.
 */
public interface AdRequestCallback {
	/**
     * Called when an ad received
     * @param adViewHolder which has View encapsulating an ad
     */
	public void onAdReady(AdViewHolder adViewHolder);
	
	/**
     * Called when an error occurred
     */
	public void onError(int error);
	
	/**
     * Called when an interstitial loaded
     */
	public void onAdLoaded(AdInterstitial ad);
}
