/*
 * Turns a user-profile reply into a ProUserProfile for the caller. The handler parses the raw JSON
 * into a CustomResponse keyed by the bare URL. Code 0 deserializes data, other codes forward the
 * server's code and msg, and an unparsable reply fails with -1.
 */
package mobi.zennora.abc.bll.biz;

import com.android.volley.Response;
import com.google.gson.Gson;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.dal.jsonbean.AccountProtocol;
import mobi.zennora.wifilibrary.dal.jsonbean.CustomResponse;

import org.json.JSONObject;

class UserProfileListener implements Response.Listener<JSONObject> {
	final String url;
	final ResultCallback2<AccountProtocol.ProUserProfile> callback;
	final AccountBizHandler handler;

	UserProfileListener(AccountBizHandler handler, String url, ResultCallback2<AccountProtocol.ProUserProfile> callback) {
		this.handler = handler;
		this.url = url;
		this.callback = callback;
	}

	@Override
	public void onResponse(JSONObject response) {
		handleResponse(response);
	}

	public void handleResponse(JSONObject response) {
		CustomResponse customResp = handler.parseCustomResponse(url, response);
		if (customResp != null) {
			if (customResp.code == 0) {
				Gson gson = new Gson();
				// Stays null if Gson throws, so success can carry a null profile; the stack trace
				// goes to standard error.
				AccountProtocol.ProUserProfile userProfile = null;
				try {
					userProfile = gson.fromJson(customResp.data, AccountProtocol.ProUserProfile.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (callback != null) {
					callback.onSuccess(userProfile);
				}
			} else {
				if (callback != null) {
					callback.onFailure(customResp.code, customResp.msg);
				}
			}
		} else {
			if (callback != null) {
				callback.onFailure(-1, "response null");
			}
		}
	}

}
