/*
 * Implements the search library's asynchronous network calls on Volley, keeping one started
 * RequestQueue per queue name, created on first use. Each request is a ParserRequest whose success
 * and error are forwarded to the caller's listener. A RequestTag naming the request's queue serves
 * both as the request's tag and as the token returned to the caller, and cancelRequest uses it to
 * find the queue and cancel the request.
 */
package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.yahoo.mobile.client.share.search.interfaces.INetworkAsync;

import java.util.HashMap;
import java.util.Map;

public class VolleyNetwork implements INetworkAsync {

    private Map<String, RequestQueue> queues = new HashMap<>();
    private Context context;

    public VolleyNetwork(Context appContext) {
        context = appContext.getApplicationContext();
    }

    @Override
    public <T> Object requestAsync (
            String url, int method, Map<String, String> headers, byte[] payload, Listener<T> listener,
            Parser<T> parser, int timeout, String queueName)
    {
        // A null queueName is also a valid HashMap key, so all requests without a name share one
        // queue.
        RequestQueue queue = queues.get(queueName);
        if (queue == null) {
            queue = Volley.newRequestQueue(context);
            queue.start();
            queues.put(queueName, queue);
        }

        ParserRequest<T> request = new ParserRequest<>(
                method, url, new ResponseForwarder(this, listener),
                new ErrorForwarder(this, listener), parser);

        if (headers != null) {
            request.setHeaders(headers);
        }
        if (payload != null) {
            request.setBody(payload);
        }

        RequestTag token = new RequestTag();
        token.queueName = queueName;
        request.setTag(token);
        // The timeout is the initial per-attempt timeout in milliseconds, combined with Volley's
        // default retry count and backoff multiplier.
        request.setRetryPolicy(
                new DefaultRetryPolicy(timeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(request);
        return token;
    }

    @Override
    public void cancelRequest(Object requestToken) {
        if (requestToken instanceof RequestTag) {
            RequestTag tag = (RequestTag) requestToken;
            queues.get(tag.queueName).cancelAll(tag);
        }
    }
}
