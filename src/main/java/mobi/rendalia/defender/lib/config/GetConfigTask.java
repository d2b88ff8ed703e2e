/*
 * Loads the config on a background thread and reports the outcome to a ConfigCallback on the main
 * thread.
 */
package mobi.rendalia.defender.lib.config;

import android.content.Context;
import android.os.AsyncTask;

import mobi.rendalia.defender.lib.callback.ConfigCallback;
import mobi.rendalia.defender.lib.util.Logger;

public class GetConfigTask extends AsyncTask<Void, Void, GetDefenderConfig> {

    private String mUrl;
    private ConfigCallback mGetConfigListener;

    public GetConfigTask(Context context, String url, ConfigCallback listener) {
        this.mUrl = url;
        this.mGetConfigListener = listener;
    }

    /**
     * Runs off the main thread because fetchConfig blocks on network I/O; a null result means the
     * download, decryption or parse failed.
     */
    @Override
    protected GetDefenderConfig doInBackground(Void... voids) {
        GetDefenderConfig configResult = ConfigNetwork.fetchConfig(mUrl);

        Logger.debug("configResult:" + configResult);

        return configResult;
    }

    @Override
    protected void onPostExecute(GetDefenderConfig getDefenderConfig) {
        // Success needs a parsed response, a code of 0 and a data object; data.defenderConfig can
        // still be null if the JSON lacked the defender key. With a null listener the result is
        // dropped.
        if (getDefenderConfig != null && getDefenderConfig.code == 0 && getDefenderConfig.data != null) {
            if (mGetConfigListener != null) {
                mGetConfigListener.onConfigLoaded(getDefenderConfig.data.defenderConfig);
            }
        } else {
            if (mGetConfigListener != null) {
                mGetConfigListener.onConfigFailed();
            }
        }

    }
}
