/*
 * Keys under which InterstitialCache keeps at most one interstitial per slot.
 */
package mobi.zennora.adlibrary.event;

public enum AdNetwork {
	ADMOB, FB
}
