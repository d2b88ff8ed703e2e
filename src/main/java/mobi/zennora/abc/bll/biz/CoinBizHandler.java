/*
 * Sends coin-related POST requests and routes each reply to its own listener pair, which reports
 * to a ResultCallback2. Every public method follows the same order: check the cached token-expired
 * flag, read its endpoint from the app config's coin URLs, append the common parameters, build a
 * JSON body, then post it. The listener receives the bare endpoint URL, while the request goes to
 * the full one. When the token is expired, no request is built: CoinManager is told, the callback
 * fails with -1, and the method returns null.
 */
package mobi.zennora.abc.bll.biz;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

import mobi.zennora.abc.bll.helper.account.CoinManager;
import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.appbiz.BaseBizHandler;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.toolboxlibrary.dal.jsonbean.CoinProtocol;
import mobi.zennora.toolboxlibrary.dal.prefs.AppCache;

import org.json.JSONObject;

public class CoinBizHandler extends BaseBizHandler {
	/**
	 * Log tag; the coin listeners read it through their handler reference when they log parse
	 * failures.
	 */
	String tag = "TBL_CoinBizHandler";
	public CoinBizHandler(Context context) {
		super(context);
	}
	/**
	 * Sets the expiry flag in the shared CoinManager so that other code can see it; it is called
	 * only when a request is refused.
	 */
	private void handleTokenExpired(){
		CoinManager.getInstance(context).setTokenExpired(true);
	}

	/**
	 * The body is {"rewarded_uid", "wid", "reward"}; uid 7, wid "w1" and count 5 send exactly
	 * those values. The callback must be non-null, because the expired-token path calls it
	 * directly.
	 */
	public Request<JSONObject> rewardCoin(final ResultCallback2<CoinProtocol.CoinOperationResult> callback, long rewardedUid, String wid, int count) {
		if (AppCache.isTokenExpired()) {
			handleTokenExpired();
			callback.onFailure(-1, "token expiped");
			return null;
		}

		String url = AppConfigManager.getAppConfig(context).getCoinUrl().getReward();
		// fullUrl is what gets requested; the bare url is kept for the listener, which hands it to
		// parseCustomResponse.
		String fullUrl = appendCommonParams(url);

		Response.Listener<JSONObject> listener = new CoinResponseListener(this, url, callback);
		Response.ErrorListener errorListener = new CoinErrorListener(this, callback);
		JsonObject param = new JsonObject();
		param.addProperty("rewarded_uid", rewardedUid);
		param.addProperty("wid", wid);
		param.addProperty("reward", count);
		return postJsonObject(fullUrl, param, listener, errorListener);
	}
	/**
	 * Asks for one page of coin history as {"page": page}; the reply is parsed into a list of
	 * ProCoinFlow entries.
	 */
	public Request<JSONObject> requestCoinHistory (ResultCallback2<List<CoinProtocol.ProCoinFlow>> callback, int page) {
		Request<JSONObject> request = null;
		if (AppCache.isTokenExpired()) {
			handleTokenExpired();
			callback.onFailure(-1, "token expiped");
			return request;
		}

		String url = AppConfigManager.getAppConfig(context).getCoinUrl().getCoinHistory();
		String fullUrl = appendCommonParams(url);

		Response.Listener<JSONObject> listener = new CoinFlowListListener(this, url, callback);
		Response.ErrorListener errorListener = new CoinFlowErrorListener(this, callback);
		JsonObject param = new JsonObject();
		param.addProperty("page", page);
		return postJsonObject(fullUrl, param, listener, errorListener);
	}
	/**
	 * Each string in dayList becomes one element of the "date_list" array, in order. ["d1","d2"]
	 * sends {"date_list":["d1","d2"]}, and an empty list sends an empty array.
	 */
	public Request<JSONObject> requestCoinsByDates (ResultCallback2<CoinProtocol.CoinOperationResult> callback, List<String> dayList) {
		Request<JSONObject> request = null;
		if (AppCache.isTokenExpired()) {
			handleTokenExpired();
			callback.onFailure(-1, "token expiped");
			return request;
		}

		String url = AppConfigManager.getAppConfig(context).getCoinUrl().getFirstBoot();
		String fullUrl = appendCommonParams(url);

		Response.Listener<JSONObject> listener = new CoinsByDatesListener(this, url, callback);
		Response.ErrorListener errorListener = new CoinsByDatesErrorListener(this, callback);
		JsonObject param = new JsonObject();
		JsonArray jsonList = new JsonArray();
		for(String date :dayList){
			jsonList.add(new JsonPrimitive(date));
		}
		param.add("date_list", jsonList);
		return postJsonObject(fullUrl, param, listener, errorListener);
	}
	/**
	 * The body carries only client_time, the device clock in milliseconds since the epoch, read at
	 * the moment the request is built.
	 */
	public Request<JSONObject> reportAdClick (ResultCallback2<CoinProtocol.CoinOperationResult> callback) {
		Request<JSONObject> request = null;
		if (AppCache.isTokenExpired()) {
			handleTokenExpired();
			callback.onFailure(-1, "token expiped");
			return request;
		}

		String url = AppConfigManager.getAppConfig(context).getCoinUrl().getAdClick();
		String fullUrl = appendCommonParams(url);

		Response.Listener<JSONObject> listener = new CoinOperationListener(this, url, callback);
		Response.ErrorListener errorListener = new CoinOperationErrorListener(this, callback);
		JsonObject param = new JsonObject();
		param.addProperty("client_time", System.currentTimeMillis());
		return postJsonObject(fullUrl, param, listener, errorListener);
	}
 
}
