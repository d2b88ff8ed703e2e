/*
 * Handles a failed stop-sharing request. It logs the Volley error message at error level with a
 * "stopSharing fail:" prefix, then reports onFailure with code -1 when a callback exists.
 */
package mobi.zennora.abc.bll.biz;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.dal.jsonbean.AccountProtocol;

import org.dragonboy.alog.ALog;

class StopShareErrorListener implements ErrorListener {
	final ResultCallback2<AccountProtocol.ProUserStopShare> callback;
	final AccountBizHandler handler;

	StopShareErrorListener(AccountBizHandler handler, ResultCallback2<AccountProtocol.ProUserStopShare> callback) {
		this.handler = handler;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Logging comes before the null check, so the failure is recorded even without a callback.
		ALog.e(handler.tag, 2, "stopSharing fail:" + error.getMessage());
		if (callback != null) {
			callback.onFailure(-1, error.getMessage());
		}
	}
}
