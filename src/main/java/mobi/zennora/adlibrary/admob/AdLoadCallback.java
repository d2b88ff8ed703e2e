/*
 * Reports a banner load: the ready ad, or the failure error code.
 */
package mobi.zennora.adlibrary.admob;

public interface AdLoadCallback {

    void onAdLoaded(CachedAd ad);

    void onAdFailed(int errorCode);
}
