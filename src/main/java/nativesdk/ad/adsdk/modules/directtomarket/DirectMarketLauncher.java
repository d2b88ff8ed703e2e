package nativesdk.ad.adsdk.modules.directtomarket;

import android.content.Context;
import android.text.TextUtils;

import nativesdk.ad.adsdk.app.DirectToMarketListener;
import nativesdk.ad.adsdk.common.network.NetworkUtils;
import nativesdk.ad.adsdk.common.network.data.FetchAdResult;
import nativesdk.ad.adsdk.libs.task.PoolAsyncTask;
import nativesdk.ad.adsdk.modules.webviewad.adclick.AdClickHandler;

/**
 * Fetches one offer of the source id and follows its click URL to the market.
 */
public class DirectMarketLauncher extends PoolAsyncTask<Void, Void, String> {

    private final Context context;
    private final String sourceId;
    private final DirectToMarketListener listener;

    private DirectMarketLauncher(Context context, String sourceId, DirectToMarketListener listener) {
        this.context = context.getApplicationContext();
        this.sourceId = sourceId;
        this.listener = listener;
    }

    public static void start(Context context, String sourceId, DirectToMarketListener listener) {
        new DirectMarketLauncher(context, sourceId, listener).execute();
    }

    @Override
    protected String doInBackground(Void... params) {
        FetchAdResult result = NetworkUtils.fetchAd(context, sourceId, null, 1, 0, null);
        if (result == null || result.ads == null || result.ads.isEmpty()) {
            return null;
        }
        FetchAdResult.Ad ad = result.ads.get(0);
        return ad.clickURL;
    }

    @Override
    protected void onPostExecute(String clickUrl) {
        if (TextUtils.isEmpty(clickUrl)) {
            if (listener != null) {
                listener.DirectMarketToFail();
            }
            return;
        }
        AdClickHandler.create(context, listener).onAdClick(clickUrl);
    }
}
