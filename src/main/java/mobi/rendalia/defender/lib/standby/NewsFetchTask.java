/*
 * Fetches a news status object on an AsyncTask background thread and hands it to a ListCallback on
 * the main thread. The fetch runs in doInBackground through fetch. onPostExecute passes the result
 * to handleResult, which chooses onListLoaded or onListError.
 */
package mobi.rendalia.defender.lib.standby;

import android.content.Context;
import android.os.AsyncTask;

import mobi.rendalia.defender.lib.HttpJsonFetcher;
import mobi.rendalia.defender.lib.callback.ListCallback;
import mobi.rendalia.defender.lib.model.StatusData;

public class NewsFetchTask extends AsyncTask<Void, Void, StatusData> {
    private ListCallback callback;
    private String url;

    public NewsFetchTask(Context ctx, String url, ListCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    /**
     * 用于后台抓新闻。
     */
    protected StatusData fetch(Void... args) {
        return HttpJsonFetcher.fetchConfig(url);
    }
    
    protected void handleResult(StatusData feedData) {
        // Success needs all three conditions: a non-null result, getCount() equal to 0, and a
        // non-null list. Anything else, including a failed fetch returning null, goes to
        // onListError.
        if (feedData != null && feedData.getCount() == 0 && feedData.getList() != null) {
            // A null callback means the result is dropped without any notice.
            if (callback != null) {
                callback.onListLoaded(feedData.getList());
            }
        } else {
            if (callback != null) {
                callback.onListError();
            }
        }
    }
        
    @Override
    protected StatusData doInBackground(Void... args) {
        return fetch(args);
    }

    @Override
    protected void onPostExecute(StatusData result) {
        handleResult(result);
    }
}
