/*
 * Gson TypeToken subclass supplying GeohashResult's type; the stored listener is not read here.
 */
package mobi.zennora.abc.map.biz;

import com.google.gson.reflect.TypeToken;

class GeohashTypeToken extends TypeToken<GeohashResult> {

    final GeohashResponseListener owner;

    GeohashTypeToken(GeohashResponseListener listener) {
        owner = listener;
    }
}
