/*
 * Carries a Volley request whose response bytes are turned into a result by a caller-supplied
 * INetworkAsync.Parser instead of Volley's own parsing. Headers and body are set after
 * construction and default to an empty map and no body. The parsed result goes to the given
 * Response.Listener.
 */
package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.yahoo.mobile.client.share.search.interfaces.INetworkAsync;

import java.util.Collections;
import java.util.Map;

public class ParserRequest <T> extends Request<T> {

    private final Response.Listener<T> responseListener;
    private final INetworkAsync.Parser<T> parser;
    private byte[] body;

    private Map<String, String> headers = Collections.emptyMap();

    public ParserRequest(
            int method, String url, Response.Listener<T> listener, Response.ErrorListener errListener, INetworkAsync.Parser<T> parser) {
        super(method, url, errListener);
        this.responseListener = listener;
        this.parser = parser;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    // Use local parser object for response parsing instead of default implementation
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // A null parser still yields success, with a null result, and the cache headers from the
        // response are kept in either case.
        return Response.success(parser != null ? parser.parse(response.data, response.headers) : null,
                HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(T response) {
        responseListener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public String getBodyContentType() {
        // A Content-Type entry in the headers overrides Volley's default body type. For example, a
        // map holding application/json makes that the content type.
        return headers.containsKey("Content-Type") ? headers.get("Content-Type") : super.getBodyContentType();
    }

    @Override
    public byte[] getBody() {
        return body;
    }
}
