/*
 * Volley success listener for ConfigBizHandler. It keeps the request url and caller's callback and
 * hands each JSON reply to the owner's handleResponse.
 */
package mobi.zennora.toolboxlibrary.config.handler;

import com.android.volley.Response;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;

import org.json.JSONObject;

class SuccessListener implements Response.Listener<JSONObject> {
    private final String url;
    private final ConfigBizHandler owner;
    private final ResultCallback2<String> callback;

    SuccessListener(ConfigBizHandler owner, String url, ResultCallback2<String> callback) {
        this.owner = owner;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {

        handleResponse(response);

    }

    public void handleResponse(JSONObject response) {

        owner.handleResponse(response, url, this.callback);

        // The flag is cleared only after the callback has run, so a fetch started from inside that
        // callback is still refused as in flight.
        owner.inFlight.set(false);
    }
}
