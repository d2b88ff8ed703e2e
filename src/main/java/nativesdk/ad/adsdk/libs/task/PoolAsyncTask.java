package nativesdk.ad.adsdk.libs.task;

import android.os.AsyncTask;

/**
 * The SDK's background task: doInBackground runs on a worker thread, onPreExecute and
 * onPostExecute on the main thread (android.os.AsyncTask).
 */
public abstract class PoolAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
