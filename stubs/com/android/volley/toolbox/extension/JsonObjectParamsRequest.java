// Stands in for the maker's Volley addition com.android.volley.toolbox.extension.JsonObjectParamsRequest (not served):
// a request that sends form params (or a subclass's body) with headers set by the caller, and parses the reply as a
// JSON object. Written from its callers (BodyJsonRequest, SimpleJsonRequest); they override deliverResponse(Object),
// so it extends the raw Request.
package com.android.volley.toolbox.extension;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.Map;

@SuppressWarnings("rawtypes")
public class JsonObjectParamsRequest extends Request {

    private final Response.Listener<JSONObject> listener;
    private final Map<String, String> params;
    private Map<String, String> headers;

    public JsonObjectParamsRequest(int method, String url, Map<String, String> params,
                                   Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.params = params;
        this.listener = listener;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return params;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(Object response) {
        if (listener != null) {
            listener.onResponse((JSONObject) response);
        }
    }
}
