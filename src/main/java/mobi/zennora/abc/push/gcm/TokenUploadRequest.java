/*
 * Thin BaseBizHandler subclass holding the RegistrationIntentService; that service calls its
 * inherited postJsonObject to send the token.
 */
package mobi.zennora.abc.push.gcm;

import android.content.Context;

import mobi.zennora.toolboxlibrary.appbiz.BaseBizHandler;

class TokenUploadRequest extends BaseBizHandler {
    final RegistrationIntentService service;

    TokenUploadRequest(RegistrationIntentService service, Context context) {
        super(context);
        this.service = service;
    }
}
