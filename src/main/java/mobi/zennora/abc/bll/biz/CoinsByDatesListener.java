/*
 * Turns the reply to a coins-by-dates request into one CoinOperationResult. The handler parses the
 * raw JSON into a CustomResponse keyed by the bare URL. Code 0 deserializes data through a
 * TypeToken, any other code forwards the server's code and msg, and an unparsable reply fails with
 * -1.
 */
package mobi.zennora.abc.bll.biz;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.dal.jsonbean.CoinProtocol;
import mobi.zennora.wifilibrary.dal.jsonbean.CustomResponse;

import org.dragonboy.alog.ALog;
import org.json.JSONObject;

class CoinsByDatesListener implements Listener<JSONObject> {
	final CoinBizHandler handler;
	final String url;
	final ResultCallback2<CoinProtocol.CoinOperationResult> callback;

	CoinsByDatesListener(CoinBizHandler handler, String url, ResultCallback2<CoinProtocol.CoinOperationResult> callback){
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
				// Stays null if deserialization throws, so success can report null; the exception
				// is logged as a warning under the handler's tag.
				CoinProtocol.CoinOperationResult coinOperationResult = null;
				try {
					coinOperationResult = gson.fromJson(customResp.data, new CoinsByDatesTypeToken(this).getType());
				} catch (Exception e) {
					ALog.w(handler.tag, 2, ALog.getStackTraceString(e));
				}
				if (callback != null) {
					callback.onSuccess(coinOperationResult);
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
