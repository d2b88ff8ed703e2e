package nativesdk.ad.adsdk.app;

/**
 * Told how the daily resource download runs.
 */
public interface AdResourceDownloadTaskListener {
    void onLoadResoueceStart();

    void onLoadResourceSuccess();

    void onLoadResourceFailed();
}
