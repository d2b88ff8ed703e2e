/*
 * Base for HTTP clients that share the request queue owned by ImageRequestManager, so config
 * downloads go through the same Volley queue as image loads.
 */
package mobi.rendalia.promotelibrary.config.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import mobi.rendalia.promotelibrary.ImageRequestManager;

/**
 * 基于 http的网络访问
 */
public abstract class VolleyClient {

    protected final Context appContext;

    protected RequestQueue requestQueue;

    public VolleyClient(Context ctx) {
        appContext = ctx.getApplicationContext();
        requestQueue = ImageRequestManager.getInstance(appContext).getRequestQueue();
    }

    /**
     * Queues a GET StringRequest and returns it; the tag lets callers cancel by tag, and
     * ConfigRequest passes null.
     */
    public Request<String> addStringRequest(String url, final Object tag,
                                            Response.Listener<String> listener, Response.ErrorListener errorListener) {
        StringRequest req = new StringRequest(Request.Method.GET, url, listener, errorListener);
        req.setTag(tag);
        return requestQueue.add(req);
    }
}
