/*
 * Sends a GET for config data through the base handler and turns the reply into a callback result.
 * fetch allows one request at a time through the shared inFlight flag, which it sets only when a
 * request is about to go out. SuccessListener and ErrorListener clear the flag when Volley
 * answers. Replies reach handleResponse below, which sorts them into success, no new config, or
 * error.
 */
package mobi.zennora.toolboxlibrary.config.handler;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;

import java.util.concurrent.atomic.AtomicBoolean;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.appbiz.BaseBizHandler;
import mobi.zennora.wifilibrary.dal.jsonbean.CustomResponse;
import mobi.zennora.toolboxlibrary.dal.network.CommonQuery;

import org.dragonboy.alog.ALog;
import org.dragonboy.util.NetworkUtils2;
import org.json.JSONObject;

/**
 * 处理Config调用业务的Handler
 */
public class ConfigBizHandler extends BaseBizHandler {
    // 在飞的请求
    AtomicBoolean inFlight = new AtomicBoolean(false);

    public ConfigBizHandler(Context context) {
        super(context);
    }

    /*
     * @Description: 请求获取Config数据.
     *
     * @return: 发出的请求, 未发出时为null
     */
    public Request<JSONObject> fetch(String url, final ResultCallback2<String> callback) {
        // While a request is pending, callers get failure -1 at once and a null return, so no
        // second request is queued.
        if (inFlight.get()) {
            callback.onFailure(-1, "waitting");
            return null;
        }

        // 正常请求
        url = url + "&" + CommonQuery.buildCommonParams(context);
        SuccessListener successListener = new SuccessListener(this, url, callback);
        ErrorListener errorListener = new ErrorListener(this, callback);

        Request<JSONObject> request = null;

        // 网络不可用
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            callback.onFailure(-1, " erro ");
            return null;
        }

        inFlight.set(true);

        request = get(url, successListener, errorListener);
        return request;
    }

    /**
     * Outcomes: server code 0 with non-empty data gives onSuccess(data). Code -3 gives failure 1.
     * A null result, empty data or any other code gives failure 2.
     */
    void handleResponse(JSONObject response, String url, ResultCallback2<String> callback) {
        if (ALog.isColorLevel()) {
            try {
                ALog.d("TBL_ConfigBizHandler", 4, response.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        CustomResponse res = handleResponse(url, response);

        if ((res != null) && (res.code == 0) && (!TextUtils.isEmpty(res.data))) {
            callback.onSuccess(res.data);
        } else if ((res != null) && res.code == -3) {
            callback.onFailure(1, "getConfig fail: 没有新配置");
        } else { // 数据错误
            callback.onFailure(2, "getConfig fail: content error");
        }
    }
}
