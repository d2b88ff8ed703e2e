/*
 * Gives Gson the generic type List<OfflineDataItem>, which a plain Class object cannot carry.
 */
package mobi.zennora.abc.map.biz;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class OfflineDataTypeToken extends TypeToken<List<OfflineDataItem>> {

    final OfflineVersionResponseListener owner;

    OfflineDataTypeToken(OfflineVersionResponseListener listener) {
        owner = listener;
    }

}
