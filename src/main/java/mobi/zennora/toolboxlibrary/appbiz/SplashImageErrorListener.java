/*
 * Logs a failed splash-image request, then reports it to the caller as onFailure with code -1 and
 * the Volley error's message, which may be null.
 */
package mobi.zennora.toolboxlibrary.appbiz;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;

import org.dragonboy.alog.ALog;

class SplashImageErrorListener implements Response.ErrorListener {
    final AppBizHandler handler;
    final ResultCallback2 callback;

    SplashImageErrorListener(AppBizHandler handler, ResultCallback2 callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ALog.e("TBL_AppBizHandler", 2, "getSplashImage() fail:" + error.getMessage());
        // The failure is logged even when no callback was given.
        if (callback != null) {
            callback.onFailure(-1, error.getMessage());
        }
    }
}
