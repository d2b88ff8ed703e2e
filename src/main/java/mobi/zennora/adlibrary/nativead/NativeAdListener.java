/*
 * Callbacks for native ad loading results; TimeoutRunnable calls onError with -2 when a request
 * times out.
 */
package mobi.zennora.adlibrary.nativead;

import java.util.List;

import mobi.zennora.adlibrary.nativead.cache.NativeAdData;

public interface NativeAdListener {
    public void onAdLoaded();
    public void onError(int errorCode);
    public void onAdsLoaded(List<NativeAdData> adData);

}
