/*
 * Captures List<String> as a Gson TypeToken so HotWordsListener can deserialize a JSON array of
 * strings.
 */
package mobi.zennora.toolboxlibrary.appbiz;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class HotWordsTypeToken extends TypeToken<List<String>> {
    final HotWordsListener listener;

    HotWordsTypeToken(HotWordsListener listener) {
        this.listener = listener;
    }
}
