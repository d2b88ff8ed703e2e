/*
 * Outcome of one interstitial load: a loaded ad or an error code.
 */
package mobi.zennora.adlibrary.event;

public interface InterstitialCallback {
	void onLoaded(AdInterstitial ad);
	void onFailed(int errorCode);
}
