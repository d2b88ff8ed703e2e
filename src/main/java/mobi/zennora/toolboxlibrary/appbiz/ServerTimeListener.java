/*
 * Parses a server-time reply for the caller. handler.handleResponse turns the reply into a
 * CustomResponse. Its data text is read with Gson into SystemProtocol.ServerTimeResp only when the
 * code is 0.
 */
package mobi.zennora.toolboxlibrary.appbiz;

import com.android.volley.Response;
import com.google.gson.Gson;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.wifilibrary.dal.jsonbean.CustomResponse;
import mobi.zennora.toolboxlibrary.dal.jsonbean.SystemProtocol;

import org.dragonboy.alog.ALog;
import org.json.JSONObject;

class ServerTimeListener implements Response.Listener<JSONObject> {
    final AppBizHandler handler;
    final String url;
    final ResultCallback2 callback;

    ServerTimeListener(AppBizHandler handler, String url, ResultCallback2 callback) {
        this.handler = handler;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        parseServerTime(response);
    }

    public void parseServerTime(JSONObject response) {
        CustomResponse customRes = handler.handleResponse(url, response);
        SystemProtocol.ServerTimeResp serverTimeResp = null;
        if (customRes != null && customRes.code == 0) {
            Gson gson = new Gson();
            // A missing data field leaves data null, and Gson returns null for a null string.
            try {
                serverTimeResp = gson.fromJson(customRes.data, SystemProtocol.ServerTimeResp.class);
            } catch (Exception e) {
                ALog.w("TBL_AppBizHandler", 2, ALog.getStackTraceString(e));
            }
        }
        // When a callback is set, onSuccess always runs, carrying null for a null response, a
        // non-zero code or data Gson cannot parse, so callers must check for null.
        if (callback != null) {
            callback.onSuccess(serverTimeResp);
        }
    }
}
