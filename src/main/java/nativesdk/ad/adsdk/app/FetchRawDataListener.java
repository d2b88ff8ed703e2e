/*
 * Callbacks for a raw ad-data fetch: start, success with the ad list, or failure.
 */
package nativesdk.ad.adsdk.app;

import java.util.List;

import nativesdk.ad.adsdk.common.network.data.FetchAdResult;

public interface FetchRawDataListener {
    void onLoadRawDataStart();

    void onLoadRawDataSuccess(List<FetchAdResult.Ad> listAd);

    void onLoadRawDataFail(Error error);
}
