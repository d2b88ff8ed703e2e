/*
 * Reports a failed feedback POST to the caller as onFailure with code -1 and the Volley error's
 * message, which is null when the error carries none.
 */
package mobi.zennora.toolboxlibrary.appbiz;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;

class FeedbackErrorListener implements Response.ErrorListener {
    final AppBizHandler handler;
    final ResultCallback2 callback;

    FeedbackErrorListener(AppBizHandler handler, ResultCallback2 callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // With no callback the error is dropped silently.
        if (callback != null) {
            callback.onFailure(-1, error.getMessage());
        }
    }
}
