/*
 * Reports a failed login request. The wildcard callback type lets any login-style callback share
 * it, since only onFailure is called, with code -1 and the Volley error's message.
 */
package mobi.zennora.abc.bll.biz;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.dal.jsonbean.AccountProtocol;

class LoginErrorListener implements ErrorListener {
	final ResultCallback2<?> callback;
	final AccountBizHandler handler;

	LoginErrorListener(AccountBizHandler handler, ResultCallback2<?> callback) {
		this.handler = handler;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (callback != null) {
			callback.onFailure(-1, error.getMessage());
		}
	}
}
