/*
 * Turns a login reply into a ProLoginResult for the caller. It logs the raw response, or "response
 * null", at debug level, then has the handler parse it into a CustomResponse keyed by the bare
 * URL. Code 0 deserializes data, and other codes forward the server's code and msg.
 */
package mobi.zennora.abc.bll.biz;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.dal.jsonbean.AccountProtocol;
import mobi.zennora.wifilibrary.dal.jsonbean.CustomResponse;

import org.dragonboy.alog.ALog;
import org.json.JSONObject;

class LoginListener implements Listener<JSONObject> {
	final String url;
	final ResultCallback2<AccountProtocol.ProLoginResult> callback;
	final AccountBizHandler handler;

	LoginListener(AccountBizHandler handler, String url, ResultCallback2<AccountProtocol.ProLoginResult> callback) {
		this.handler = handler;
		this.url = url;
		this.callback = callback;
	}

	@Override
	public void onResponse(JSONObject response) {
		handleResponse(response);
	}

	public void handleResponse(JSONObject response) {
		// The check guards the toString call, so a null response is logged instead of throwing
		// here.
		ALog.d(handler.tag, 2, response != null ? response.toString() : "response null");
		CustomResponse customResp = handler.parseCustomResponse(url, response);
		if (customResp != null) {
			if (customResp.code == 0) { // success
				Gson gson = new Gson();
				// Stays null if Gson throws, so onSuccess can deliver null; the stack trace is
				// logged as a warning.
				AccountProtocol.ProLoginResult proLoginResult = null;
				try {
					proLoginResult = gson.fromJson(customResp.data, AccountProtocol.ProLoginResult.class);
				} catch (Exception e) {
					ALog.w(handler.tag, 2, ALog.getStackTraceString(e));
				}
				if (callback != null) {
					callback.onSuccess(proLoginResult);
				}
			} else {
				if (callback != null) {
					callback.onFailure(customResp.code, customResp.msg);
				}
			}
		} else {
			// Reached when parseCustomResponse returns null, including for a null response.
			if (callback != null) {
				callback.onFailure(-1, "response null");
			}
		}

	}
}
