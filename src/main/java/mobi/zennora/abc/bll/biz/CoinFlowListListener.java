/*
 * Turns a coin-history reply into a list of ProCoinFlow entries for the caller. The handler parses
 * the raw JSON into a CustomResponse keyed by the bare URL. Code 0 deserializes data, another code
 * forwards the server's code and msg, and an unparsable reply fails with -1.
 */
package mobi.zennora.abc.bll.biz;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;

import java.util.List;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.dal.jsonbean.CoinProtocol;
import mobi.zennora.wifilibrary.dal.jsonbean.CustomResponse;

import org.dragonboy.alog.ALog;
import org.json.JSONObject;

class CoinFlowListListener implements Listener<JSONObject> {

	final CoinBizHandler handler;
	final String url;
	final ResultCallback2<List<CoinProtocol.ProCoinFlow>> callback;

	CoinFlowListListener(CoinBizHandler handler, String url, ResultCallback2<List<CoinProtocol.ProCoinFlow>> callback) {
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
				// Stays null if Gson throws, so onSuccess may deliver null. The exception is
				// logged as a warning under the handler's tag.
				List<CoinProtocol.ProCoinFlow> coinFlowList = null;
				try {
					// The TypeToken subclass keeps the List<ProCoinFlow> element type, which
					// erasure would drop from a plain List.class.
					coinFlowList = gson.fromJson(customResp.data, new CoinFlowListTypeToken(this).getType());
				} catch (Exception e) {
					ALog.w(handler.tag, 2, ALog.getStackTraceString(e));
				}
				if (callback != null) {
					callback.onSuccess(coinFlowList);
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
