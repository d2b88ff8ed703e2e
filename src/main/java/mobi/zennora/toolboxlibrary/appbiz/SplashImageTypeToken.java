/*
 * Captures List of SystemProtocol.SplashImageRespItem as a Gson TypeToken, so SplashImageListener
 * can deserialize a JSON array into typed items despite erasure.
 */
package mobi.zennora.toolboxlibrary.appbiz;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import mobi.zennora.toolboxlibrary.dal.jsonbean.SystemProtocol;

class SplashImageTypeToken extends TypeToken<List<SystemProtocol.SplashImageRespItem>> {
    final SplashImageListener listener;

    SplashImageTypeToken(SplashImageListener listener) {
        this.listener = listener;
    }
}
