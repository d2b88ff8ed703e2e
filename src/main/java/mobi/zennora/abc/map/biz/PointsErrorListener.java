/*
 * Reports a failed location query: logs the Volley message under the handler's tag, then calls
 * onFailure with code -1 and that message.
 */
package mobi.zennora.abc.map.biz;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;

import org.dragonboy.alog.ALog;

class PointsErrorListener implements Response.ErrorListener {

    final PointsBizHandler handler;
    final ResultCallback2 callback;

    PointsErrorListener(PointsBizHandler handler, ResultCallback2 callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (volleyError != null) {
            ALog.d(handler.tag, Log.VERBOSE,
                    "queryWifiApByLocation() error:" + volleyError.getMessage());
        }
        // The code is always -1; callers cannot tell error kinds apart from it.
        if (callback != null) {
            callback.onFailure(-1, volleyError.getMessage());
        }
    }
}
