/*
 * Runs on IntentService's worker thread to get a GCM token and upload it to the app server when it
 * differs from the last confirmed upload. It then subscribes the token to each entry in topics and
 * records it in GcmPreferences. The upload is asynchronous through TokenUploadRequest.
 * RegistrationResponseListener records the token as uploaded only after the server answers with
 * code 0.
 */
package mobi.zennora.abc.push.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.iid.InstanceID;
import com.google.gson.JsonObject;

import java.io.IOException;

import mobi.zennora.push.GcmPreferences;
import mobi.zennora.push.PushLog;
import mobi.zennora.push.PushTopics;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

public class RegistrationIntentService extends IntentService {
    private final String TAG = "RegIntentService";
    /**
     * Topic names are read once per service instance, when this field initializer runs.
     */
    private String topics[] = {
            PushTopics.getTopicName(),
    };

    public RegistrationIntentService() {
        super("RegIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            InstanceID instanceID = InstanceID.getInstance(this);
            // getToken does blocking network I/O, which is why it runs in onHandleIntent off the
            // main thread.
            String token = instanceID.getToken("YOUR_GCM_SENDER_ID",
                    "GCM", null);
            PushLog.debug(TAG, "GCM Registration Token received");
            sendRegistrationToServer(token);
            subscribeTopics(token);
            // The token and update time are saved only after the subscriptions succeed; an
            // exception at any earlier step skips both.
            GcmPreferences.saveToken(this, token);
            GcmPreferences.saveLastUpdateTime(this, System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
            PushLog.debug(TAG, "Failed to complete token refresh " + e.getMessage());
        }
        // Runs whether or not the refresh succeeded, so the last check time marks every attempt.
        GcmPreferences.saveLastCheckTime(this, System.currentTimeMillis());
    }

    private void sendRegistrationToServer(String token) {
        PushLog.debug(TAG, "sendRegistrationToServer");
        // Skips empty tokens and tokens the server has already confirmed, so repeated refreshes of
        // an unchanged token send no request.
        if (TextUtils.isEmpty(token) || token.equals(GcmPreferences.loadLastUploadedToken(this))) {
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("gcm_token", token);
        new TokenUploadRequest(this, getApplicationContext()).postJsonObject(System.getProperty("app.server", "http://push.example") + "/v1/wifi/userset",
                params, new RegistrationResponseListener(this, token), new RegistrationErrorListener(this));
        // Sent as soon as the request is started, before any response arrives.
        ToolBoxAnalytics.sendUiEvent("RegisterGCMSuccess", null, null);
    }

    private void subscribeTopics(String token) throws IOException {
        final GcmPubSub pubSub = GcmPubSub.getInstance(this);
        for (String topic : topics) {
            PushLog.debug(TAG, "subscribeTopics " + topic);
            // Each topic becomes "/topics/<name>". An IOException from subscribe ends the loop and
            // reaches the catch in onHandleIntent.
            pubSub.subscribe(token, "/topics/" + topic, null);
        }
    }
}
