/*
 * Maps a reply that carries no payload to a success flag. After the handler parses the
 * CustomResponse, code 0 reports onSuccess(1) and ignores data. Any other code forwards the
 * server's code and msg.
 */
package mobi.zennora.abc.bll.biz;

import com.android.volley.Response;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.wifilibrary.dal.jsonbean.CustomResponse;

import org.json.JSONObject;

class SimpleResultListener implements Response.Listener<JSONObject> {
	final String url;
	final ResultCallback2<Integer> callback;
	final AccountBizHandler handler;

	SimpleResultListener(AccountBizHandler handler, String url, ResultCallback2<Integer> callback) {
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
			if (customResp.code == 0) { // success
				if (callback != null) {
					callback.onSuccess(1);
				}
			} else {
				if (callback != null) {
					callback.onFailure(customResp.code, customResp.msg);
				}
			}
		} else {
			if (callback != null) {
				// An unparsable reply fails with -1 and "Invalid response", not the "response
				// null" text the other listeners use.
				callback.onFailure(-1, "Invalid response");
			}
		}
	}
}
