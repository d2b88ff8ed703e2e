package nativesdk.ad.adsdk.app;

/**
 * Told how following an ad click to the market ended.
 */
public interface AdJumpListener {
    void onJumpToMarketSuccess();

    void onJumpToMarketFail();
}
