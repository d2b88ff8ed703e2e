// Stands in for the Yahoo Search SDK interface com.yahoo.mobile.client.share.search.interfaces.INetworkAsync (not served): the plugin's
// asynchronous network layer.
package com.yahoo.mobile.client.share.search.interfaces;

import com.yahoo.mobile.client.share.search.SearchError;

import java.util.Map;

public interface INetworkAsync {

    interface Listener<T> {
        void onResponse(T response);

        void onError(SearchError error);
    }

    interface Parser<T> {
        T parse(byte[] data, Map<String, String> headers);
    }

    <T> Object requestAsync(String url, int method, Map<String, String> headers, byte[] payload, Listener<T> listener,
                            Parser<T> parser, int timeout, String queueName);

    void cancelRequest(Object requestToken);
}
