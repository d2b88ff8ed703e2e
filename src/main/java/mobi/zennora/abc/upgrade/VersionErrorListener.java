/*
 * Forwards Volley errors on the version request to the callback with code -1 and the error's
 * message, so VersionCheckCallback.onFailure gets -1 for every network error.
 */
package mobi.zennora.abc.upgrade;

import com.android.volley.VolleyError;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;

class VersionErrorListener implements com.android.volley.Response.ErrorListener {
    final ResultCallback2 callback;
    final VersionCheckRequest owner;

    VersionErrorListener(VersionCheckRequest owner, ResultCallback2 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // With a null callback the error is dropped.
        if (callback != null) {
            callback.onFailure(-1, error.getMessage());
        }
    }
}
