/*
 * Passes each successful Volley response unchanged to the search library's listener and skips the
 * call when no listener was given. It is the success counterpart of ErrorForwarder.
 */
package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

import com.android.volley.Response;
import com.yahoo.mobile.client.share.search.interfaces.INetworkAsync;

final class ResponseForwarder implements Response.Listener {
    final VolleyNetwork network;
    final INetworkAsync.Listener listener;

    ResponseForwarder(VolleyNetwork network, INetworkAsync.Listener listener) {
        this.network = network;
        this.listener = listener;
    }

    @Override
    public final void onResponse(Object response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
