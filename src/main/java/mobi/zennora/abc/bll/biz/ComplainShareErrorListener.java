/*
 * Handles a failed complaint-sharing request. It first logs the Volley error message at error
 * level with a "complainShare fail:" prefix, then reports onFailure with code -1 when a callback
 * exists.
 */
package mobi.zennora.abc.bll.biz;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;

import org.dragonboy.alog.ALog;

class ComplainShareErrorListener implements ErrorListener {
	final ResultCallback2<Integer> callback;
	final AccountBizHandler handler;

	ComplainShareErrorListener(AccountBizHandler handler, ResultCallback2<Integer> callback) {
		this.handler = handler;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Logging happens even when the callback is null, so the failure is still recorded.
		ALog.e(handler.tag, 2,"complainShare fail:"+error.getMessage());
		if (callback != null) {
			callback.onFailure(-1, error.getMessage());
		}
	}
}
