/*
 * Wraps a Volley request queue with three request builders that share one retry policy. postJson
 * serializes a body object with Gson, encrypts it, signs headers over the encrypted text and posts
 * it. postJsonObject posts a JSONObject's text with login auth headers and routes the reply
 * through BaseResponseListener. get sends a plain GET. handleResponse and parseCustomResponse turn
 * a reply into a CustomResponse with code, msg and data, and the listeners branch on it.
 */
package mobi.zennora.toolboxlibrary.appbiz;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleySingleton;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import java.util.Map;

import mobi.zennora.abc.tools.jni.ApiKeyProvider;
import mobi.zennora.abc.tools.jni.KeyType;
import mobi.zennora.wifilibrary.dal.jsonbean.CustomResponse;
import mobi.zennora.toolboxlibrary.dal.network.AuthHeaders;
import mobi.zennora.toolboxlibrary.dal.network.BodyJsonRequest;
import mobi.zennora.toolboxlibrary.dal.network.CommonQuery;
import mobi.zennora.toolboxlibrary.dal.network.SignedHeaders;
import mobi.zennora.toolboxlibrary.dal.network.SimpleJsonRequest;
import mobi.zennora.toolboxlibrary.dal.prefs.AppCache;
import mobi.zennora.toolboxlibrary.util.AesUtils;

import org.dragonboy.alog.ALog;
import org.dragonboy.util.AppVersionInfo;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseBizHandler {

    /**
     * After each failure Volley adds the current timeout times the multiplier to it, giving 4000
     * ms, then 10000, then 25000, across at most three attempts.
     */
    public final RetryPolicy retryPolicy = new DefaultRetryPolicy(
            4 * 1000, //超时时间
            2,//最大重试次数
            1.5f);//错误延时乘数


    protected final Context context;

    protected RequestQueue requestQueue;

    /**
     * 通用参数
     */
    private String commonParams;

    public BaseBizHandler(Context context) {
        // Keeping the application context means a long-lived handler holds no reference to an
        // Activity.
        this.context = context.getApplicationContext();
        this.requestQueue = VolleySingleton.getInstance(this.context).getRequestQueue();
        // Computed once per handler, so later changes to whatever CommonQuery reads are not
        // reflected in URLs built by this instance.
        commonParams = CommonQuery.buildCommonParams(this.context);
    }

    /**
     * Assumes url carries no query string yet; one that already has a query would end up with a
     * second '?'.
     */
    public String appendCommonParams(String url) {
        return url + "?" + commonParams;
    }

    /**
     * post jsonReq
     */
    public Request<JSONObject> postJson(String url, Object reqObject,
                                        Response.Listener<JSONObject> listener,
                                        Response.ErrorListener errorListener) {
        // Stays null when reqObject is null, so nothing is serialized, logged as data or
        // encrypted.
        String jsonData = null;
        if (reqObject != null) {
            Gson gson = new Gson();
            jsonData = gson.toJson(reqObject);
        }

        // Logged before encryption, so the log shows the plaintext JSON.
        if (ALog.isColorLevel()) {
            ALog.d(TAG, 2, "request: url = " + url + ", data = " + jsonData);
        }

        // Encryption must come before signing, because the signed headers are computed over the
        // exact string sent as the body.
        jsonData = encryptData(jsonData);
        BodyJsonRequest req = new BodyJsonRequest(Request.Method.POST, url, jsonData,
                listener, errorListener);
        Map<String, String> headers = SignedHeaders.buildSignedHeaders(context, jsonData, false);
        req.setHeaders(headers);
        req.setRetryPolicy(retryPolicy);
        return requestQueue.add(req);
    }

    public Request<JSONObject> get(String url, Response.Listener<JSONObject> listener,
                                   Response.ErrorListener errorListener) {
        // Unlike the POST builders, this adds no common params, headers or encryption.
        SimpleJsonRequest req = new SimpleJsonRequest(Request.Method.GET, url, listener, errorListener);
        req.setRetryPolicy(retryPolicy);
        return requestQueue.add(req);
    }

    /**
     * post jsonObjReq
     */
    public Request<JSONObject> postJsonObject(String url, Object reqObject,
                                              Response.Listener<JSONObject> listener,
                                              Response.ErrorListener errorListener) {
        if (ALog.isColorLevel()) {
            ALog.d(TAG, 2, "request: url = " + url + ", data = " + reqObject);
        }
        // The object's own toString becomes the body, and a null object sends an empty string.
        String jsonData = (reqObject != null ? reqObject.toString() : "");

        // Login id, uid and token are read once here, so every retry of this request reuses the
        // same headers even if the cache changes meanwhile.
        final Map<String, String> headers = AuthHeaders.buildAuthHeaders
                (context, AppCache.getLoginId(), AppCache.getLoginUid(), AppCache.getLoginToken());
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, url, jsonData,
                new BaseResponseListener(this, url, listener),
                errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                return headers;
            }
        };
        req.setRetryPolicy(retryPolicy);
        return requestQueue.add(req);
    }

    public String encryptData(String data) {
        String encryptData = null;
        // Null or empty input returns null without encrypting.
        if (TextUtils.isEmpty(data)) {
            return null;
        } else {
            if (Double.parseDouble("0.5") >= 0.3) {//条件恒为真
                // The AES key is the version's key prefix joined with the key ApiKeyProvider
                // returns for KeyType.SWEN.
                encryptData = AesUtils.encrypt(data, AppVersionInfo.getInstance(context).getKeyPrefix() + ApiKeyProvider.getInstance(context.getApplicationContext()).getKey(KeyType.SWEN));
            } else {
                encryptData = data;
            }
        }
        return encryptData;
    }

    public CustomResponse handleResponse(String url, JSONObject response) {
        if (response != null && ALog.isColorLevel()) {
            ALog.i(TAG, 2, "response:url:" + url + ", response = " + response);
        }
        return parseCustomResponse(url, response);
    }

    /**
     * Returns null only for a null response. Fields are read in the order code, msg, data, and a
     * missing or mistyped one stops the reads. For example, a reply lacking "msg" keeps its code
     * with msg and data null, and one lacking "code" gives -1 with both null. Data is taken as
     * text, so a nested array or object reaches the listeners as JSON text for Gson.
     */
    public CustomResponse parseCustomResponse(String url, JSONObject response) {
        int code = -1;
        String msg = null;
        String data = null;
        CustomResponse customResponse = null;
        if (response != null) {
            try {
                code = response.getInt("code");
                msg = response.getString("msg");
                data = response.getString("data");
            } catch (JSONException e) {
                ALog.w(TAG, 2, ALog.getStackTraceString(e));
            }
            customResponse = new CustomResponse();
            customResponse.code = code;
            customResponse.msg = msg;
            customResponse.data = data;
        }
        return customResponse;
    }

    private static String TAG = "TBL_BaseBizHandler";
}
