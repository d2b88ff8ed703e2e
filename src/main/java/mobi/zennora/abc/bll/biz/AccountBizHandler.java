/*
 * Builds and sends the account requests (device binding, login, profile read and update, batch
 * user lookup, stop-sharing and complaint), each to a URL read from the app config and passed
 * through appendCommonParams. Every method except wifiLogin and complainSharing first checks
 * AppCache.isTokenExpired(). When that flag is set, the method marks the token expired in
 * CoinManager, reports failure code -1 to the callback at once and returns null without sending
 * anything. Otherwise the reply goes to a listener pair that turns it into a callback result.
 */
package mobi.zennora.abc.bll.biz;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.google.gson.JsonObject;

import java.util.List;

import mobi.zennora.abc.bll.helper.account.CoinManager;
import mobi.zennora.abc.ui.model.ItemDetail;
import mobi.zennora.toolboxlibrary.LoginType;
import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.appbiz.BaseBizHandler;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.toolboxlibrary.dal.jsonbean.AccountProtocol;
import mobi.zennora.toolboxlibrary.dal.jsonbean.ShareProtocol;
import mobi.zennora.toolboxlibrary.dal.prefs.AppCache;

import org.dragonboy.alog.ALog;
import org.dragonboy.util.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountBizHandler
  extends BaseBizHandler
{
  /**
   * Log tag, read by getUsersBatch when it logs the batch size.
   */
  String tag = "AccountBizHandler";
  /**
   * Application context rather than the caller's, so the handler keeps no reference to an
   * Activity; it is used for config lookup and for CoinManager.
   */
  private Context appContext;
  
  public AccountBizHandler(Context context)
  {
    super(context.getApplicationContext());
    this.appContext = context.getApplicationContext();
  }
  
  /**
   * Sets the expired flag on the CoinManager instance; each guarded method calls this just before
   * it fails the callback.
   */
  private void expireToken()
  {
    CoinManager.getInstance(this.appContext).setTokenExpired(true);
  }
  
  /**
   * Binds deviceId to a third-party account. A null return means the token guard failed and
   * callback.onFailure(-1, ...) has already run on the calling thread, so callback must be
   * non-null on that path and callers must accept null.
   */
  public Request<JSONObject> bindDevice(ResultCallback2<Integer> callback, String deviceId, LoginType loginType, String account, String token)
  {
    if (AppCache.isTokenExpired())
    {
      expireToken();
      callback.onFailure(-1, "token expiped");
      return null;
    }
    String configUrl = AppConfigManager.getAppConfig(this.appContext).getCoinUrl().getWifiBind();
    String requestUrl = appendCommonParams(configUrl);
    BindThirdPartyListener bindListener = new BindThirdPartyListener(this, requestUrl, callback);
    BindThirdPartyErrorListener bindErrorListener = new BindThirdPartyErrorListener(this, callback);
    JsonObject params = new JsonObject();
    params.addProperty("deviceid", deviceId);
    // The wire value is the enum's ordinal, so reordering or inserting LoginType constants changes
    // what the server receives; for example, the first constant is sent as 0.
    params.addProperty("type", Integer.valueOf(loginType.ordinal()));
    params.addProperty("account", account);
    JsonObject extra = new JsonObject();
    String thirdPartyToken = token;
    // A null or empty token becomes "", so for FACEBOOK and GOOGLE_PLUS the token key is always
    // present; any other login type sends an empty extra object.
    if (TextUtils.isEmpty(thirdPartyToken)) {
      thirdPartyToken = "";
    }
    if (loginType == LoginType.FACEBOOK) {
      extra.addProperty("facebook_token", thirdPartyToken);
    } else if (loginType == LoginType.GOOGLE_PLUS) {
      extra.addProperty("google_token", thirdPartyToken);
    }
    params.add("extra", extra);
    return postJsonObject(requestUrl, params, bindListener, bindErrorListener);
  }
  
  /**
   * This request is sent whatever AppCache.isTokenExpired() returns, and it goes through
   * postJson (signed, without the login headers) rather than postJsonObject.
   */
  public Request<JSONObject> complainSharing(ResultCallback2<Integer> callback, String bssid, String ssid, String password, String email, String realBssid, String realPassword, Long uid)
  {
    String configUrl = AppConfigManager.getAppConfig(this.appContext).getCoinUrl().getComplainSharing();
    String requestUrl = appendCommonParams(configUrl);
    HotspotMatchListener complainListener = new HotspotMatchListener(this, configUrl, callback);
    ComplainShareErrorListener complainErrorListener = new ComplainShareErrorListener(this, callback);
    JsonObject params = new JsonObject();
    // Every field goes in as given; Gson's addProperty stores a null argument, such as a null uid,
    // as JSON null rather than dropping the key.
    params.addProperty("bssid", bssid);
    params.addProperty("ssid", ssid);
    params.addProperty("pwd", password);
    params.addProperty("email", email);
    params.addProperty("realbssid", realBssid);
    params.addProperty("realpassword", realPassword);
    params.addProperty("uid", uid);
    return postJson(requestUrl, params, complainListener, complainErrorListener);
  }
  
  /**
   * Fetches the profile for userUid, which UserProfileListener maps into the callback; it has the
   * same null return as bindDevice when the token is expired.
   */
  public Request<JSONObject> getUserProfile(ResultCallback2<AccountProtocol.ProUserProfile> callback, long userUid)
  {
    if (AppCache.isTokenExpired())
    {
      expireToken();
      callback.onFailure(-1, "token expiped");
      return null;
    }
    String configUrl = AppConfigManager.getAppConfig(this.appContext).getCoinUrl().getUserGet();
    String requestUrl = appendCommonParams(configUrl);
    UserProfileListener profileListener = new UserProfileListener(this, requestUrl, callback);
    UserProfileErrorListener profileErrorListener = new UserProfileErrorListener(this, callback);
    JsonObject params = new JsonObject();
    params.addProperty("user_uid", Long.valueOf(userUid));
    return postJsonObject(requestUrl, params, profileListener, profileErrorListener);
  }
  
  /**
   * Looks up several users and hotspots in one call. Unlike the other methods it builds an
   * org.json JSONObject, and each list adds its key only when it is non-null and non-empty, so
   * with both lists empty the body is {}. Network errors go through LoginErrorListener, the same
   * class wifiLogin uses.
   */
  public Request<JSONObject> getUsersBatch(ResultCallback2<List<ShareProtocol.ProWifiInfo>> callback, List<String> userUids, List<ItemDetail> wifiInfos)
  {
    if (AppCache.isTokenExpired())
    {
      expireToken();
      callback.onFailure(-1, "token expiped");
      return null;
    }
    String configUrl = AppConfigManager.getAppConfig(this.appContext).getCoinUrl().getUserGetBatch();
    String requestUrl = appendCommonParams(configUrl);
    WifiInfoListListener wifiInfoListener = new WifiInfoListListener(this, configUrl, callback);
    LoginErrorListener errorListener = new LoginErrorListener(this, callback);
    JSONObject params = new JSONObject();
    try
    {
      if ((userUids != null) && (userUids.size() != 0))
      {
        JSONArray uidArray = new JSONArray();
        for (int i = 0; i < userUids.size(); i++) {
          uidArray.put(userUids.get(i));
        }
        params.put("user_uid_vec", uidArray);
      }
      if ((wifiInfos != null) && (wifiInfos.size() != 0))
      {
        ALog.d(this.tag, 2, "wifiInfos size :" + wifiInfos.size());
        JSONArray wifiKeyArray = new JSONArray();
        for (int i = 0; i < wifiInfos.size(); i++)
        {
          JSONObject wifiKey = new JSONObject();
          // Each ItemDetail carries the hotspot in its name and path: getName() is sent as bssid,
          // and getPath(), encoded by StringUtils.encode in UTF-8, is sent as ssid. For two items
          // the body gets wifi_key_vec: [{bssid, ssid}, {bssid, ssid}].
          String encodedSsid = StringUtils.encode(wifiInfos.get(i).getPath(), "UTF-8");
          wifiKey.put("bssid", wifiInfos.get(i).getName());
          wifiKey.put("ssid", encodedSsid);
          wifiKeyArray.put(wifiKey);
        }
        params.put("wifi_key_vec", wifiKeyArray);
      }
    }
    catch (JSONException exception)
    {
      // A JSONException is only printed; the request still goes out with whatever keys were added
      // before it.
      exception.printStackTrace();
    }
    return postJsonObject(requestUrl, params, wifiInfoListener, errorListener);
  }
  
  /**
   * Stops sharing the hotspot identified by wid and sends the password as pwd; it has the same
   * token guard and null return as the other guarded methods.
   */
  public Request<JSONObject> stopSharing(ResultCallback2<AccountProtocol.ProUserStopShare> callback, String wid, String password)
  {
    if (AppCache.isTokenExpired())
    {
      expireToken();
      callback.onFailure(-1, "token expiped");
      return null;
    }
    String configUrl = AppConfigManager.getAppConfig(this.appContext).getCoinUrl().getStopSharing();
    String requestUrl = appendCommonParams(configUrl);
    StopShareListener stopShareListener = new StopShareListener(this, configUrl, callback);
    StopShareErrorListener stopShareErrorListener = new StopShareErrorListener(this, callback);
    JsonObject params = new JsonObject();
    params.addProperty("wid", wid);
    params.addProperty("pwd", password);
    return postJsonObject(requestUrl, params, stopShareListener, stopShareErrorListener);
  }
  
  /**
   * Sends nick and avatar from profile, which must be non-null.
   */
  public Request<JSONObject> updateProfile(ResultCallback2<Integer> callback, AccountProtocol.ProUserProfile profile)
  {
    if (AppCache.isTokenExpired())
    {
      expireToken();
      callback.onFailure(-1, "token expiped");
      return null;
    }
    String configUrl = AppConfigManager.getAppConfig(this.appContext).getCoinUrl().getUserSet();
    String requestUrl = appendCommonParams(configUrl);
    SimpleResultListener resultListener = new SimpleResultListener(this, requestUrl, callback);
    SimpleResultErrorListener resultErrorListener = new SimpleResultErrorListener(this, callback);
    JsonObject params = new JsonObject();
    params.addProperty("nick", profile.nick);
    params.addProperty("avatar", profile.avatar);
    // reg_from is sent only when an invite channel is cached. A numeric channel such as "17" goes
    // as 17, and one that fails to parse, such as "abc", goes as 0.
    String inviteChannel = AppCache.getInviteChannel();
    if (!TextUtils.isEmpty(inviteChannel)) {
      try
      {
        params.addProperty("reg_from", Integer.valueOf(Integer.parseInt(inviteChannel)));
      }
      catch (Exception exception)
      {
        params.addProperty("reg_from", Integer.valueOf(0));
      }
    }
    return postJsonObject(requestUrl, params, resultListener, resultErrorListener);
  }
  
  /**
   * Logs in with a third-party account. It has no token guard, so it still sends while AppCache
   * reports the token expired.
   */
  public Request<JSONObject> wifiLogin(ResultCallback2<AccountProtocol.ProLoginResult> callback, LoginType loginType, String account, String token, String inviteUid)
  {
    String configUrl = AppConfigManager.getAppConfig(this.appContext).getCoinUrl().getWifiLogin();
    String requestUrl = appendCommonParams(configUrl);
    LoginListener loginListener = new LoginListener(this, requestUrl, callback);
    LoginErrorListener loginErrorListener = new LoginErrorListener(this, callback);
    JsonObject params = new JsonObject();
    params.addProperty("type", Integer.valueOf(loginType.ordinal()));
    params.addProperty("account", account);
    JsonObject extra = new JsonObject();
    String thirdPartyToken = token;
    if (TextUtils.isEmpty(thirdPartyToken)) {
      thirdPartyToken = "";
    }
    if (loginType == LoginType.FACEBOOK) {
      extra.addProperty("facebook_token", thirdPartyToken);
    } else if (loginType == LoginType.GOOGLE_PLUS) {
      extra.addProperty("google_token", thirdPartyToken);
    }
    // invite_uid is added for every login type, so extra is never empty here; a null inviteUid
    // becomes JSON null.
    extra.addProperty("invite_uid", inviteUid);
    params.add("extra", extra);
    return postJsonObject(requestUrl, params, loginListener, loginErrorListener);
  }
}
