package nativesdk.ad.adsdk.modules.activityad.update;

import android.content.Context;
import android.content.SharedPreferences;

import nativesdk.ad.adsdk.app.AdResourceDownloadTaskListener;
import nativesdk.ad.adsdk.common.network.NetworkUtils;
import nativesdk.ad.adsdk.libs.task.PoolAsyncTask;

/**
 * The daily refresh of the market's resources: fetches the market source's config. A success is
 * stored as "download_resource_task_last_success" (time) and "last_download_resource_success"
 * in sdk_preference, which AvLoadingActivity reads.
 */
public class ResourceDownloadTask extends PoolAsyncTask<Void, Void, Boolean> {

    private final Context context;
    private final AdResourceDownloadTaskListener listener;

    public ResourceDownloadTask(Context context, AdResourceDownloadTaskListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.onLoadResoueceStart();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        SharedPreferences sp = context.getSharedPreferences("sdk_preference", Context.MODE_PRIVATE);
        String sourceId = sp.getString("market_source_id", "");
        boolean success;
        try {
            success = NetworkUtils.fetchConfig(context, sourceId) != null;
        } catch (RuntimeException e) {
            // an answer that is not the config JSON
            success = false;
        }
        SharedPreferences.Editor editor = sp.edit().putBoolean("last_download_resource_success", success);
        if (success) {
            editor.putLong("download_resource_task_last_success", System.currentTimeMillis());
        }
        editor.apply();
        return success;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (success) {
            listener.onLoadResourceSuccess();
        } else {
            listener.onLoadResourceFailed();
        }
    }
}
