/*
 * Volley request that sends no params, decodes an AES-encrypted JSON reply and hands the parsed
 * JSONObject to the listener. Parsing replaces the charset-decoded text with the decrypted text
 * and logs it with the URL. Failures to decode or parse become a ParseError. deliverError
 * substitutes a placeholder VolleyError for null, so the parent's error delivery never receives
 * null.
 */
package mobi.zennora.toolboxlibrary.dal.network;

import android.support.annotation.NonNull;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.extension.JsonObjectParamsRequest;

import java.io.UnsupportedEncodingException;

import mobi.zennora.toolboxlibrary.util.AesUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SimpleJsonRequest extends JsonObjectParamsRequest {

    public SimpleJsonRequest(int method, String url,
                             Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, null, listener, errorListener);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(
            @NonNull NetworkResponse response) {

        try {
            // A missing body is treated as an empty byte array, so the charset decode yields "".
            byte[] data = response.data != null ? response.data : new byte[0];

            String jsonString = new String(data,
                    HttpHeaderParser.parseCharset(response.headers));

            // The comparison always holds, so the charset-decoded text is replaced by the result
            // of decrypting the raw reply bytes with the fixed response key.
            if (Double.parseDouble("0.5") >= 0.3) {
                jsonString = AesUtils.decryptBytes(response.data, "YOUR_RESPONSE_KEY");
            }

            VolleyLog.d("response:" + getOriginUrl() + "," + jsonString);
            // Decrypted text that is not a JSON object throws JSONException and becomes a
            // ParseError.
            return Response.success(new JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        if (error == null) {
            error = new VolleyError("VolleyError null");
        }

        /** 失败，这时需要处理网络错误 */
        super.deliverError(error);

    }

    @Override
    protected void deliverResponse(Object response) {
        // The cast holds because parseNetworkResponse only succeeds with a JSONObject; a subclass
        // can override deliverJson to handle the parsed object.
        deliverJson((JSONObject) response);
    }

    protected void deliverJson(JSONObject response) {
        super.deliverResponse(response);
    }

}
