/*
 * Turns a Volley network error into a ResultCallback2 failure with code -1 and the error's
 * message, and does nothing when no callback was given.
 */
package mobi.zennora.abc.bll.biz;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;

class CoinErrorListener implements Response.ErrorListener {
    final CoinBizHandler sender;
    final ResultCallback2 callback;

    CoinErrorListener(CoinBizHandler sender, ResultCallback2 cb) {
        this.sender = sender;
        this.callback = cb;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (callback != null) {
            callback.onFailure(-1, error.getMessage());
        }
    }
}
