/*
 * Volley error callback for the token upload started by RegistrationIntentService. It only logs
 * the failure, so the last uploaded token stays unchanged and the next registration run sends the
 * token again.
 */
package mobi.zennora.abc.push.gcm;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import mobi.zennora.push.PushLog;

class RegistrationErrorListener implements Response.ErrorListener {
    final RegistrationIntentService service;

    RegistrationErrorListener(RegistrationIntentService service) {
        this.service = service;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        PushLog.debug("RegIntentService", "sendRegistrationToServer onErrorResponse:" +
                error.getMessage());
    }
}
