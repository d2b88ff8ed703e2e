/*
 * Handles the server reply to a token upload. Only a "code" of 0 records the token in
 * GcmPreferences as uploaded, which stops RegistrationIntentService from sending the same token
 * again. A missing or non-integer code is logged and leaves the stored token unchanged.
 */
package mobi.zennora.abc.push.gcm;

import com.android.volley.Response;

import mobi.zennora.push.GcmPreferences;
import mobi.zennora.push.PushLog;

import org.json.JSONException;
import org.json.JSONObject;

class RegistrationResponseListener implements Response.Listener {
    final RegistrationIntentService service;
    final String token;

    RegistrationResponseListener(RegistrationIntentService service, String token) {
        this.service = service;
        this.token = token;
    }

    @Override
    public void onResponse(Object object) {
        // The cast expects the request to deliver a JSONObject; any other type throws
        // ClassCastException.
        handleResponse((JSONObject) object);
    }

    public void handleResponse(JSONObject object) {
        PushLog.debug("RegIntentService", "sendRegistrationToServer onResponse:" + object);
        try {
            int code = object.getInt("code");
            if (code == 0) {
                GcmPreferences.saveLastUploadedToken(service, token);
            }
        } catch (JSONException e) {
            PushLog.debug("RegIntentService", "sendRegistrationToServer onResponse error:" + e.toString());
        }
    }
}
