/*
 * Handles a successful Volley reply for a coin request. The JSON object goes to the sender's
 * parseCustomResponse with the request path, and the resulting CustomResponse decides which
 * callback fires. Code 0 leads to a Gson parse of its data into a CoinOperationResult passed to
 * onSuccess; any other code reaches onFailure with the server's code and message.
 */
package mobi.zennora.abc.bll.biz;

import com.android.volley.Response;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.dal.jsonbean.CoinProtocol;
import mobi.zennora.wifilibrary.dal.jsonbean.CustomResponse;

import org.dragonboy.alog.ALog;
import org.json.JSONObject;

class CoinResponseListener implements Response.Listener {
    final CoinBizHandler sender;
    final String path;
    final ResultCallback2 callback;

    CoinResponseListener(CoinBizHandler sender, String p, ResultCallback2 cb) {
        this.sender = sender;
        this.path = p;
        this.callback = cb;
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes the request produced a JSONObject; any other payload type throws
        // ClassCastException here.
        JSONObject jsonObject = (JSONObject) response;
        handleResponse(jsonObject);
    }

    public void handleResponse(JSONObject jsonObject) {
        CustomResponse reply = sender.parseCustomResponse(path, jsonObject);
        if (reply != null) {
            if (reply.code == 0) {
                Gson gson = new Gson();
                CoinProtocol.CoinOperationResult protoc = null;
                try {
                    Type type = new CoinResultTypeToken(this).getType();
                    protoc = gson.fromJson(reply.data, type);
                } catch (Exception e) {
                    // A parse failure is only logged and protoc stays null, so onSuccess can still
                    // be called with null; the callbacks check for that.
                    ALog.w(sender.tag, 2, ALog.getStackTraceString(e));
                }
                if (callback != null) {
                    callback.onSuccess(protoc);
                }
            } else {
                if (callback != null) {
                    callback.onFailure(reply.code, reply.msg);
                }
            }
        } else {
            if (callback != null) {
                // -1 is also the code CoinErrorListener uses for network errors, so callers cannot
                // tell the two cases apart by code.
                callback.onFailure(-1, "response null");
            }
        }
    }
}
