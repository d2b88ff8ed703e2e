/*
 * Logs a failed Wi-Fi detail request under the fixed tag "WL_WifiBizHandler" rather than the
 * handler's tag, then reports onFailure with code -1 and the Volley message.
 */
package mobi.zennora.abc.map.biz;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;

import org.dragonboy.alog.ALog;

class WifiInfoErrorListener implements Response.ErrorListener {

    final PointsBizHandler handler;
    final ResultCallback2 callback;

    WifiInfoErrorListener(PointsBizHandler handler, ResultCallback2 callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ALog.d("WL_WifiBizHandler", Log.VERBOSE, "queryWifiInfoByWid() error " + error.getMessage());
        if (callback != null) {
            callback.onFailure(-1, error.getMessage());
        }
    }
}
