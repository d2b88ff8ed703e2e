package nativesdk.ad.adsdk.app;

import nativesdk.ad.adsdk.modules.webviewad.AvazuAdView;

/**
 * Told how an AvazuAdView's ad page loads.
 */
public interface AdViewStateListener {
    void onLoadAdStart(AvazuAdView view);

    void onLoadAdFinish(AvazuAdView view);

    /**
     * Returns true when the listener handled the error itself.
     */
    boolean onLoadAdError(AvazuAdView view, String error);
}
