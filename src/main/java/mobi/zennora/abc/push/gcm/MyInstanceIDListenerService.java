/*
 * When the GCM instance ID token is refreshed, starts RegistrationIntentService to fetch, upload
 * and save the new token.
 */
package mobi.zennora.abc.push.gcm;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class MyInstanceIDListenerService extends InstanceIDListenerService {
    @Override
    public void onTokenRefresh() {
        Intent intent = new Intent(this, RegistrationIntentService.class);
        startService(intent);
    }
}
