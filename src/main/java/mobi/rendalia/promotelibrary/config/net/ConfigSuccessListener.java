/*
 * Handles the body of a finished config request: parses it as JSON, lets ConfigRequest split the
 * envelope, and reports success or failure to the callback with analytics events.
 */
package mobi.rendalia.promotelibrary.config.net;

import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import mobi.rendalia.promotelibrary.PromoteLog;
import mobi.rendalia.promotelibrary.a.EventNames;
import mobi.rendalia.promotelibrary.a.EventTracker;

class ConfigSuccessListener implements Response.Listener<String> {
    final ConfigRequest owner;
    /**
     * Used only in the debug log.
     */
    final String requestUrl;
    final ConfigCallback callback;

    ConfigSuccessListener(ConfigRequest owner, String requestUrl, ConfigCallback callback) {
        this.owner = owner;
        this.requestUrl = requestUrl;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    public void handleResponse(String response) {
        PromoteLog.debug("url %s ,%s", requestUrl, response);
        try {
            JsonParser parser = new JsonParser();
            // A body that is not JSON, or not a JSON object, throws and is reported as error 2,
            // content error.
            JsonElement root = parser.parse(response);
            ConfigResponse cr = owner.parseResponse(root.getAsJsonObject());
            // Success needs code 0 and non-empty data; any other code goes to onError with code 1.
            if (cr != null && cr.code == 0 && !TextUtils.isEmpty(cr.data)) {
                callback.onSuccess(cr.data);
                EventTracker.logEvent(EventNames.promoteDownloadConfigSuccess, "");
            } else if (cr != null) {
                EventTracker.logEvent(EventNames.promoteDownloadConfigError, "code:" + cr.code);
                callback.onError(1, "getConfig fail: " + cr.code);
            }
        } catch (Exception e) {
            e.printStackTrace();
            EventTracker.logEvent(EventNames.promoteDownloadConfigError, "content error");
            callback.onError(2, "getConfig fail: content error");
        }
        // Runs after every path, including the catch, so the next request can start.
        owner.loading.set(false);
    }
}
