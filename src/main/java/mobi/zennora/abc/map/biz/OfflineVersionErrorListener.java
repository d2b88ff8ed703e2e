/*
 * Reports a failed offline-version request to ResultCallback2 as onFailure with code -1 and the
 * Volley error message; the stored handler is not read here.
 */
package mobi.zennora.abc.map.biz;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;

class OfflineVersionErrorListener implements Response.ErrorListener {

    final OfflineMapBizHandler handler;
    final ResultCallback2 callback;

    OfflineVersionErrorListener(OfflineMapBizHandler handler, ResultCallback2 callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (callback != null) {
            callback.onFailure(-1, volleyError.getMessage());
        }
    }
}
