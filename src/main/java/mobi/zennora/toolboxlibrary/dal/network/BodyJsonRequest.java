/*
 * Volley request that posts a form-style "content=" body and decodes an AES-encrypted JSON reply.
 * getBody builds the bytes and stores them in the body field, and parseNetworkResponse later reads
 * that field to report the send size, so that size is nonzero only after getBody has produced a
 * body. Each parse outcome, success or failure, is reported to MtaStatHelper with the URL, status
 * code, network time and byte counts. Errors go to the parent's delivery first, and then a summary
 * is built from the error message or, when there is none, from the current headers.
 */
package mobi.zennora.toolboxlibrary.dal.network;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.extension.JsonObjectParamsRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import mobi.zennora.abc.tools.jni.ApiKeyProvider;
import mobi.zennora.abc.tools.jni.KeyType;
import mobi.zennora.toolboxlibrary.analytics.MtaStatHelper;
import mobi.zennora.toolboxlibrary.util.AesUtils;

import org.dragonboy.AppContext;
import org.dragonboy.alog.ALog;
import org.json.JSONException;
import org.json.JSONObject;

public class BodyJsonRequest extends JsonObjectParamsRequest {

    /**
     * The raw params string from the constructor; the parent receives null params, so the request
     * body comes only from getBody.
     */
    private final String content;
    /**
     * Written by getBody and read by parseNetworkResponse for size reporting; it stays null when
     * content is null or empty.
     */
    private byte[] body;

    public BodyJsonRequest(int method, String url, String params,
                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, null, listener, errorListener);

        content = params;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(
            NetworkResponse response) {
        // 本次请求区间结束
        String url = getOriginUrl();
        int serverCode = response.statusCode;
        long selfCostTime = response.networkTimeMs;
        // sendSize is 0 when getBody produced no body, e.g. for an empty content string.
        long sendSize = body == null ? 0l : body.length;
        long recvSize = response.data == null ? 0l : response.data.length;

        try {
            // Decodes the bytes with the charset from the response headers; Volley's
            // HttpHeaderParser falls back to ISO-8859-1 when the headers name none.
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));

            if (ALog.isColorLevel()) {
                ALog.d("response.data:", 2, jsonString);
            }

            // Parsing "0.5" gives 0.5, which is always at least 0.3, so the trimmed reply is
            // always treated as ciphertext and decrypted with the SWDE key.
            if (Double.parseDouble("0.5") >= 0.3) {
                jsonString = AesUtils.decrypt(jsonString.trim(), ApiKeyProvider
                        .getInstance(AppContext.getContext()).getKey(KeyType.SWDE));
            }

            // A successful parse is reported with 0 as the second argument, and both failure
            // branches report 1.
            MtaStatHelper.reportMonitor(url,
                    0, serverCode,
                    selfCostTime, sendSize, recvSize,
                    10);

            // Text that does not parse as a JSON object throws JSONException and ends in the
            // ParseError branch below.
            return Response.success(new JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            MtaStatHelper.reportMonitor(url,
                    1, serverCode,
                    selfCostTime, sendSize, recvSize,
                    10);
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            MtaStatHelper.reportMonitor(url,
                    1, serverCode,
                    selfCostTime, sendSize, recvSize,
                    10);
            return Response.error(new ParseError(je));
        }
    }

    @Override
    public byte[] getBody() {

        try {
            String requestBody = null;
            // Null or empty content yields no body, so getBody returns null. Otherwise the content
            // goes in unencoded, e.g. "abc" becomes the bytes of "content=abc".
            if (content != null && content.length() != 0) {
                requestBody = "content=" + content;
            }

            if (ALog.isColorLevel()) {
                ALog.d("TBL_CustomJsonObjectRequest", 2, "send body = "
                        + requestBody);
            }

            body = requestBody == null ? null : requestBody.getBytes("UTF-8");
        } catch (UnsupportedEncodingException uee) {
            VolleyLog
                    .wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
                            content, "UTF-8");
            body = null;
        }
        return body;
    }

    @Override
    public void deliverError(VolleyError error) {
        // The parent delivers the error before the summary below is built, so listeners see it
        // unchanged.
        super.deliverError(error);

        StringBuilder errorStatistics = new StringBuilder();
        errorStatistics.append("error:");
        String message = error == null ? null : error.getMessage();
        // When there is no message, the headers are read through getHeaders. If that throws
        // AuthFailureError, the trace is printed and headerInfo stays null, which gives
        // "error:null;header:null".
        if (message == null) {
            String headerInfo = null;
            try {
                Map<String, String> curHeaders = getHeaders();
                if (curHeaders != null) {
                    headerInfo = curHeaders.toString();
                }
            } catch (AuthFailureError e) {
                e.printStackTrace();
            }
            errorStatistics.append("null");
            errorStatistics.append(";header:");
            errorStatistics.append(headerInfo);

        } else {
            errorStatistics.append(message);
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("url", getOriginUrl());
        params.put("response", errorStatistics.toString());
    }

    @Override
    protected void deliverResponse(Object response) {
        // The cast holds because parseNetworkResponse only succeeds with a JSONObject; deliverJson
        // is the hook a subclass can override to handle the parsed object.
        deliverJson((JSONObject) response);
    }

    protected void deliverJson(JSONObject response) {
        super.deliverResponse(response);
    }

}
