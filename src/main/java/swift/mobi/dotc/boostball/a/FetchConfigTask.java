/*
 * Runs ConfigLoader.fetchConfig off the main thread with AsyncTask. Back on the main thread, it
 * passes the autoClean config to the listener or reports failure. A response counts as a success
 * only when it is non-null, has code 0, and carries data with an autoClean section. The Context
 * argument is not kept.
 */
package swift.mobi.dotc.boostball.a;

import android.content.Context;
import android.os.AsyncTask;

import swift.mobi.dotc.boostball.c.Logger;

public class FetchConfigTask extends AsyncTask<Void, Void, ConfigResponse> {

	private ConfigListener listener;
	private String url;

    public FetchConfigTask(Context context, String url, ConfigListener listener) {
    	this.url = url;
    	this.listener = listener;
    }
    
    @Override
    protected ConfigResponse doInBackground(Void... params) {
    	return fetchConfig(params);
    }
    
    protected ConfigResponse fetchConfig(Void... params) {
    	return ConfigLoader.fetchConfig(url);
    }

    @Override
    protected void onPostExecute(ConfigResponse response) {
    	deliverResult(response);
    }
    
    protected void deliverResult(ConfigResponse response) {
    	Logger.logDebug("onPostExecute");
        if (response == null || response.code != 0 || response.data == null || response.data.autoClean == null) {
        	// With a null listener the result is dropped without notice.
        	if (listener != null) {
        		listener.onLoadFailed();
        	}
        	return;
        }
        if (listener != null) {
        	listener.onLoadSuccess(response.data.autoClean);
        }
    }
}
