/*
 * Reports a failed user-profile request. Any Volley error becomes onFailure with code -1 and the
 * error's message. When the callback is null, the failure is not reported.
 */
package mobi.zennora.abc.bll.biz;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.dal.jsonbean.AccountProtocol;

class UserProfileErrorListener implements ErrorListener {
	final ResultCallback2<AccountProtocol.ProUserProfile> callback;
	final AccountBizHandler handler;

	UserProfileErrorListener(AccountBizHandler handler, ResultCallback2<AccountProtocol.ProUserProfile> callback) {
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
