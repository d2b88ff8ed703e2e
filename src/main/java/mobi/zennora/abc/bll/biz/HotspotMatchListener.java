/*
 * Converts a hotspot-match reply into pass or fail. The raw response is logged at debug level
 * before parsing. Code 0 reports onSuccess(0). Every other outcome reports the same fixed local
 * retry message and never uses the server's msg.
 */
package mobi.zennora.abc.bll.biz;

import com.android.volley.Response.Listener;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.wifilibrary.dal.jsonbean.CustomResponse;

import org.dragonboy.alog.ALog;
import org.json.JSONObject;

class HotspotMatchListener implements Listener<JSONObject> {
	final String url;
	final ResultCallback2<Integer> callback;
	final AccountBizHandler handler;

	HotspotMatchListener(AccountBizHandler handler, String url,ResultCallback2<Integer> callback) {
		this.handler = handler;
		this.url=url;
		this.callback = callback;
	}
	
	@Override
	public void onResponse(JSONObject response) {
		handleResponse(response);
	}

	public void handleResponse( JSONObject response) {
		ALog.d(handler.tag, 2,"response:"+response);
		CustomResponse customResp = handler.parseCustomResponse(url, response);
		if (customResp != null) {
			if (customResp.code == 0) {
				// The callback is used without a null check, so callers must supply one.
				callback.onSuccess(0);
			}else{
				callback.onFailure(customResp.code, "热点匹配失败，请重试");
			}
		} else {
			// An unparsable reply gets code -1 instead of a server code.
			callback.onFailure(-1, "热点匹配失败，请重试");
		}

	}

}
