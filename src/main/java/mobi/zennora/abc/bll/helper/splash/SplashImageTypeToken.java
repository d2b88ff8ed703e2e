/*
 * Captures the generic type List<SplashImageRespItem> so Gson can deserialize the cached splash
 * file into typed items.
 */
package mobi.zennora.abc.bll.helper.splash;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import mobi.zennora.toolboxlibrary.dal.jsonbean.SystemProtocol.SplashImageRespItem;

class SplashImageTypeToken extends TypeToken<List<SplashImageRespItem>> {
    final SplashImageHelper helper;

    SplashImageTypeToken(SplashImageHelper helper) {
        this.helper = helper;
    }
}
