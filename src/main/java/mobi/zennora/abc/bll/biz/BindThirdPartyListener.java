/*
 * Turns the server's reply to a third-party binding request into a callback result. The handler
 * first parses the raw JSON into a CustomResponse keyed by the request URL. Code 0 yields the
 * bound uid. Codes 1010 and 1004 get fixed local messages, and any other code passes the server's
 * own msg through.
 */
package mobi.zennora.abc.bll.biz;

import com.android.volley.Response;
import com.google.gson.Gson;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.wifilibrary.dal.jsonbean.CustomResponse;

import org.json.JSONObject;

class BindThirdPartyListener implements Response.Listener<JSONObject> {
	final String url;
	final ResultCallback2<Integer> callback;
	final AccountBizHandler handler;

	BindThirdPartyListener(AccountBizHandler handler, String url, ResultCallback2<Integer> callback) {
		this.handler = handler;
		this.url = url;
		this.callback = callback;
	}

	@Override
	public void onResponse(JSONObject response) {
		handleResponse(response);
	}

	public void handleResponse(JSONObject response) {
		// A null result means the reply could not be parsed; it ends in onFailure with -1.
		CustomResponse customResp = handler.parseCustomResponse(url, response);
		if (customResp != null) {
			if (customResp.code == 0) { // success
				Gson gson = new Gson();
				// Stays 0 when Gson throws, so a success with unreadable data still reports uid 0;
				// data 42 reports 42.
				Integer uid = 0;
				try {
					uid = gson.fromJson(customResp.data, Integer.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (callback != null) {
					callback.onSuccess(uid);
				}
			} else if (customResp.code == 1010) {
				if (callback != null) {
					// The message says this uid already has a third-party account bound.
					callback.onFailure(customResp.code, "这个Uid已经绑定了一个第三方账号了。");
				}
			} else if (customResp.code == 1004) {
				if (callback != null) {
					// The message says the third-party account is already bound and can log in
					// directly.
					callback.onFailure(customResp.code, "第三方账号已经被绑定，可以直接登录。");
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
