/*
 * Delivers the shared Wi-Fi list from a server reply to a ResultCallback2. A null response is
 * rejected before parsing; otherwise the handler builds a CustomResponse keyed by the bare URL.
 * Deserialization uses WifiInfoListTypeToken so that each element becomes a ProWifiInfo.
 */
package mobi.zennora.abc.bll.biz;

import com.android.volley.Response.Listener;
import com.google.gson.Gson;

import java.util.List;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.wifilibrary.dal.jsonbean.CustomResponse;
import mobi.zennora.toolboxlibrary.dal.jsonbean.ShareProtocol;

import org.json.JSONObject;

/**
 * Parses the shared Wi-Fi list when the code is 0; any other code, or no reply, goes to onFailure.
 */
class WifiInfoListListener implements Listener<JSONObject> {

	final AccountBizHandler handler;
	final String url;
	final ResultCallback2<List<ShareProtocol.ProWifiInfo>> callback;
	
	WifiInfoListListener(AccountBizHandler handler, String url, ResultCallback2<List<ShareProtocol.ProWifiInfo>> callback){
		this.handler = handler;
		this.url = url;
		this.callback = callback;
	}
	
	
	@Override
	public void onResponse(JSONObject response) {
		handleResponse(response);
	}
	
	public void handleResponse(JSONObject response){
		// Checking here keeps a null response from reaching parseCustomResponse; it fails with the
		// same -1 "response null" as an unparsable reply.
		if(response != null){
			CustomResponse customResp = handler.parseCustomResponse(url, response);
			if(customResp != null) {
				if(customResp.code == 0){
					Gson gson = new Gson();
					// Stays null if Gson throws, so onSuccess can deliver null; the stack trace
					// goes to standard error.
					List<ShareProtocol.ProWifiInfo> wifiInfos = null;
					try {
						wifiInfos = gson.fromJson(customResp.data, new WifiInfoListTypeToken(this).getType());
					} catch (Exception e) {
						e.printStackTrace();
					}					
					if(callback != null){
						callback.onSuccess(wifiInfos);
					}
				} else if (callback != null) {
					callback.onFailure(customResp.code, customResp.msg);
				}
			} else if (callback != null) {
				callback.onFailure(-1, "response null");
			}
		} else if (callback != null) {
			callback.onFailure(-1, "response null");
		}
	}

}
