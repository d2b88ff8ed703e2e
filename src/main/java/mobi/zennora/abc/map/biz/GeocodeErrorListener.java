/*
 * Turns a failed geocode request into a log line and an onAddressError call with the fixed text
 * "network error"; the Volley message appears only in the log.
 */
package mobi.zennora.abc.map.biz;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.dragonboy.alog.ALog;

class GeocodeErrorListener implements Response.ErrorListener {

    final AddressBizHandler handler;
    final AddressCallback callback;

    GeocodeErrorListener(AddressBizHandler handler, AddressCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ALog.d(handler.tag, Log.INFO, "收到ErrorResponse " + volleyError.getMessage());
        // With no callback, the failure is only logged.
        if (callback != null) {
            callback.onAddressError("network error");
        }
    }
}
