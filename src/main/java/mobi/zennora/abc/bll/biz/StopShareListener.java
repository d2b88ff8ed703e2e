/*
 * Turns a stop-sharing reply into a ProUserStopShare result. The handler parses the raw JSON into
 * a CustomResponse keyed by the bare URL. Code 0 deserializes data. Codes 100 and 3016 get fixed
 * local messages, and other codes pass the server's msg through.
 */
package mobi.zennora.abc.bll.biz;

import com.android.volley.Response;
import com.google.gson.Gson;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.dal.jsonbean.AccountProtocol;
import mobi.zennora.wifilibrary.dal.jsonbean.CustomResponse;

import org.json.JSONObject;

class StopShareListener implements Response.Listener<JSONObject> {
	final String url;
	final ResultCallback2<AccountProtocol.ProUserStopShare> callback;
	final AccountBizHandler handler;

	StopShareListener(AccountBizHandler handler, String url, ResultCallback2<AccountProtocol.ProUserStopShare> callback) {
		this.handler = handler;
		this.url = url;
		this.callback = callback;
	}

	@Override
	public void onResponse(JSONObject response) {
		handleResponse(response);
	}

	public void handleResponse( JSONObject response) {
		CustomResponse customResp = handler.parseCustomResponse(url, response);
		if (customResp != null) {
			if (customResp.code == 0) {
				// Stays null if Gson throws, so onSuccess may receive null; the stack trace goes
				// to standard error.
				AccountProtocol.ProUserStopShare proUserStopShare = null;
				Gson gson = new Gson();
				try {
					proUserStopShare = gson.fromJson(customResp.data, AccountProtocol.ProUserStopShare.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (callback != null) {
					callback.onSuccess(proUserStopShare);
				}
			} else if (customResp.code == 100) {
				if (callback != null) {
					// The message reports a parameter error.
					callback.onFailure(customResp.code, "参数错误");
				}
			} else if (customResp.code == 3016) {
				if (callback != null) {
					// The message says cancelling the share failed because the password was wrong.
					callback.onFailure(customResp.code, "取消分享失败，密码不正确");
				}
			} else {
				if (callback != null) {
					callback.onFailure(customResp.code, customResp.msg);
				}
			}

		}
	}

}
