package mobi.zennora.toolboxlibrary.appbiz;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;

import org.dragonboy.alog.ALog;

/**
 * Logs the failure and reports it with code -1. The message may be null.
 */
class ServerTimeErrorListener implements Response.ErrorListener {
    final AppBizHandler handler;
    final ResultCallback2 callback;

    ServerTimeErrorListener(AppBizHandler handler, ResultCallback2 callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ALog.e("TBL_AppBizHandler", 2, "requestServerTime() fail:" + error.getMessage());
        if (callback != null) {
            callback.onFailure(-1, error.getMessage());
        }
    }
}
