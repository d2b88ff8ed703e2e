package mobi.zennora.wifilibrary.hotspot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Simplified multimap based on HashMap
 * @param <K> type of key
 * @param <V> type of value
 */
class MultiValueMap<K, V> {
    final HashMap<K, List<V>> map = new HashMap<K, List<V>>();

    /**
     * A missing key yields an immutable empty list, so adding to it throws; use putValue instead.
     */
    List<V> getValues(K key) {
        final List<V> result = map.get(key);
        return result == null ? Collections.<V>emptyList() : result;
    }

    Set<K> keySet() {
        return map.keySet();
    }

    /**
     * Duplicate values are kept. The list for a key is created on its first value.
     */
    void putValue(K key, V value) {
        List<V> values = map.get(key);
        if (values == null) {
            values = new ArrayList<V>(3);
            map.put(key, values);
        }
        values.add(value);
    }
}
