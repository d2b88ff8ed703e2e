package nativesdk.ad.adsdk.modules.rawdata;

import android.content.Context;

import java.util.List;

import nativesdk.ad.adsdk.app.FetchRawDataListener;
import nativesdk.ad.adsdk.common.network.NetworkUtils;
import nativesdk.ad.adsdk.common.network.data.FetchAdResult;
import nativesdk.ad.adsdk.common.utils.L;
import nativesdk.ad.adsdk.libs.task.PoolAsyncTask;

/**
 * Fetches the raw offer list of a source id: type is the source id, count the limit,
 * unitPanelControl 1 asks for creatives, extraParam is the market ("google", "ddl", "optin").
 * The style is not part of the request.
 */
public class RawDataFetchTask extends PoolAsyncTask<Void, Void, List<FetchAdResult.Ad>> {

    private final Context context;
    private final String sourceId;
    private final String style;
    private final int count;
    private final int unitPanelControl;
    private final String market;
    private final FetchRawDataListener listener;

    public RawDataFetchTask(Context context, String type, String style, int count, int unitPanelControl, String extraParam, FetchRawDataListener listener) {
        this.context = context.getApplicationContext();
        this.sourceId = type;
        this.style = style;
        this.count = count;
        this.unitPanelControl = unitPanelControl;
        this.market = extraParam;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.onLoadRawDataStart();
    }

    @Override
    protected List<FetchAdResult.Ad> doInBackground(Void... params) {
        L.d("fetch raw data " + sourceId + " style " + style);
        FetchAdResult result = NetworkUtils.fetchAd(context, sourceId, null, count, unitPanelControl, market);
        return result == null ? null : result.ads;
    }

    @Override
    protected void onPostExecute(List<FetchAdResult.Ad> ads) {
        if (ads == null) {
            listener.onLoadRawDataFail(new Error("no offers for source " + sourceId));
        } else {
            listener.onLoadRawDataSuccess(ads);
        }
    }
}
