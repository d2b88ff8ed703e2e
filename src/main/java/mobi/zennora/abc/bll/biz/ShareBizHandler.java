/*
 * Sends the hotspot-sharing requests: share history by page, a report of a connection, and a
 * report of a shared password. Each method checks AppCache.isTokenExpired() first; if it is set,
 * the method flags CoinManager, calls callback.onFailure(-1, ...) at once and returns null without
 * sending a request. Otherwise it builds a Gson body and posts it through postJsonObject to a
 * configured URL passed through appendCommonParams. A listener pair then maps the reply into the
 * callback.
 */
package mobi.zennora.abc.bll.biz;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.JsonObject;

import java.util.List;

import mobi.zennora.abc.bll.helper.account.CoinManager;
import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.appbiz.BaseBizHandler;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.toolboxlibrary.dal.jsonbean.CoinProtocol;
import mobi.zennora.toolboxlibrary.dal.jsonbean.ShareProtocol;
import mobi.zennora.toolboxlibrary.dal.prefs.AppCache;

import org.dragonboy.util.StringUtils;
import org.json.JSONObject;

public class ShareBizHandler
  extends BaseBizHandler
{
  /**
   * Read by ShareHistoryListener as the log tag for parse failures.
   */
  String tag = "TBL_ShareBizHandler";
  
  public ShareBizHandler(Context context)
  {
    // Passes the caller's context unchanged, unlike AccountBizHandler, which switches to the
    // application context.
    super(context);
  }
  
  private void expireToken()
  {
    CoinManager.getInstance(this.context).setTokenExpired(true);
  }
  
  /**
   * page is sent as given; no range check is made here.
   */
  public Request<JSONObject> getShareHistory(ResultCallback2<List<ShareProtocol.ProShareAccessPointFlow>> callback, int page)
  {
    if (AppCache.isTokenExpired())
    {
      expireToken();
      callback.onFailure(-1, "token expiped");
      return null;
    }
    String configUrl = AppConfigManager.getAppConfig(this.context).getCoinUrl().getSharehistory();
    String requestUrl = appendCommonParams(configUrl);
    ShareHistoryListener historyListener = new ShareHistoryListener(this, configUrl, callback);
    ShareHistoryErrorListener historyErrorListener = new ShareHistoryErrorListener(this, callback);
    JsonObject params = new JsonObject();
    params.addProperty("page", Integer.valueOf(page));
    return postJsonObject(requestUrl, params, historyListener, historyErrorListener);
  }
  
  public Request<JSONObject> reportConnected(ResultCallback2<CoinProtocol.CoinOperationResult> callback, String ssid, String bssid)
  {
    if (AppCache.isTokenExpired())
    {
      expireToken();
      callback.onFailure(-1, "token expiped");
      return null;
    }
    String configUrl = AppConfigManager.getAppConfig(this.context).getCoinUrl().getConnected();
    String requestUrl = appendCommonParams(configUrl);
    ShareConnectedListener connectedListener = new ShareConnectedListener(this, requestUrl, callback);
    ShareConnectedErrorListener connectedErrorListener = new ShareConnectedErrorListener(this, callback);
    // Only the ssid is encoded, with StringUtils.encode in UTF-8; bssid is sent unchanged.
    String encodedSsid = StringUtils.encode(ssid, "UTF-8");
    JsonObject params = new JsonObject();
    params.addProperty("ssid", encodedSsid);
    params.addProperty("bssid", bssid);
    return postJsonObject(requestUrl, params, connectedListener, connectedErrorListener);
  }
  
  /**
   * Reports a shared hotspot with its password; ShareReportListener parses the reply into a
   * CoinOperationResult.
   */
  public Request<JSONObject> reportShare(ResultCallback2<CoinProtocol.CoinOperationResult> callback, String ssid, String bssid, String password)
  {
    if (AppCache.isTokenExpired())
    {
      expireToken();
      callback.onFailure(-1, "token expiped");
      return null;
    }
    String configUrl = AppConfigManager.getAppConfig(this.context).getCoinUrl().getShareReport();
    String requestUrl = appendCommonParams(configUrl);
    ShareReportListener reportListener = new ShareReportListener(this, requestUrl, callback);
    ShareReportErrorListener reportErrorListener = new ShareReportErrorListener(this, callback);
    // Same encoding as reportConnected: ssid is encoded, while bssid and pwd are sent as given.
    String encodedSsid = StringUtils.encode(ssid, "UTF-8");
    JsonObject params = new JsonObject();
    params.addProperty("ssid", encodedSsid);
    params.addProperty("bssid", bssid);
    params.addProperty("pwd", password);
    return postJsonObject(requestUrl, params, reportListener, reportErrorListener);
  }
}
