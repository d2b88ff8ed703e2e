/*
 * Adapts a Volley error callback to the search library's listener. Each VolleyError is wrapped in
 * a SearchError and passed to onError, and nothing happens when no listener was given.
 */
package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.yahoo.mobile.client.share.search.SearchError;
import com.yahoo.mobile.client.share.search.interfaces.INetworkAsync;

final class ErrorForwarder implements Response.ErrorListener {
    final VolleyNetwork network;
    final INetworkAsync.Listener listener;

    ErrorForwarder(VolleyNetwork network, INetworkAsync.Listener listener) {
        this.network = network;
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (listener != null) {
            listener.onError(new SearchError(-1, 4, error));
        }
    }
}
