/*
 * Volley error listener for ConfigBizHandler. It logs the error and reports failure -1 with the
 * error message to the caller. It then clears the owner's inFlight flag so a later fetch can be
 * sent.
 */
package mobi.zennora.toolboxlibrary.config.handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;

import org.dragonboy.alog.ALog;

class ErrorListener implements Response.ErrorListener {
    private final ConfigBizHandler owner;
    private final ResultCallback2<String> callback;

    ErrorListener(ConfigBizHandler owner, ResultCallback2<String> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        ALog.e("TBL_ConfigBizHandler", 2, "getConfig fail:" + e.getMessage());
        callback.onFailure(-1, e.getMessage());
        owner.inFlight.set(false);
    }
}
