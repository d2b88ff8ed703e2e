package nativesdk.ad.adsdk.app;

/**
 * Told whether a direct-to-market ad reached the market.
 */
public interface DirectToMarketListener {
    void DirectToMarketSuccess();

    void DirectMarketToFail();
}
