/*
 * Turns a Volley network failure into a ConfigCallback error with code -1 and clears the shared
 * in-flight flag.
 */
package mobi.rendalia.promotelibrary.config.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import mobi.rendalia.promotelibrary.PromoteLog;

class ConfigErrorListener implements Response.ErrorListener {
    final ConfigRequest owner;
    final ConfigCallback callback;

    ConfigErrorListener(ConfigRequest owner, ConfigCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        PromoteLog.error("getConfig fail: %s", error.getMessage());
        callback.onError(-1, error.getMessage());
        // Clearing the flag lets the next requestConfig start a new download; without it every
        // later request would be refused as waiting.
        owner.loading.set(false);
    }
}
