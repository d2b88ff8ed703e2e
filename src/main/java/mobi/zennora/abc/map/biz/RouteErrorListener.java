/*
 * Logs a failed directions request and calls onRouteError with an empty message; the Volley error
 * is neither logged nor passed on.
 */
package mobi.zennora.abc.map.biz;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.dragonboy.alog.ALog;

class RouteErrorListener implements Response.ErrorListener {

    final AddressBizHandler handler;
    final RouteCallback callback;

    RouteErrorListener(AddressBizHandler handler, RouteCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ALog.d(handler.tag, Log.INFO, "onErrorResponse ");
        if (callback != null) {
            callback.onRouteError("");
        }
    }
}
