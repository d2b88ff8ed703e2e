/*
 * Sends one statistics report under the topic "gift". It sits behind the same expired-token guard
 * as the other handlers: when AppCache reports expiry, it flags CoinManager, fails the callback
 * with -1 and returns null.
 */
package mobi.zennora.abc.bll.biz;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.JsonObject;

import java.util.HashSet;

import mobi.zennora.abc.bll.helper.account.CoinManager;
import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.appbiz.BaseBizHandler;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.toolboxlibrary.dal.prefs.AppCache;

import org.json.JSONObject;

public class StatisticsBizHandler
  extends BaseBizHandler
{
  public StatisticsBizHandler(Context context)
  {
    super(context);
  }
  
  private void expireToken()
  {
    CoinManager.getInstance(this.context).setTokenExpired(true);
  }
  
  public Request<JSONObject> reportStatistics(ResultCallback2<Integer> callback, HashSet<Integer> types, String name)
  {
    if (AppCache.isTokenExpired())
    {
      expireToken();
      callback.onFailure(-1, "token expiped");
      return null;
    }
    String configUrl = AppConfigManager.getAppConfig(this.context).getCoinUrl().getStatistics();
    String requestUrl = appendCommonParams(configUrl);
    StatisticsListener statisticsListener = new StatisticsListener(this, requestUrl, callback);
    StatisticsErrorListener statisticsErrorListener = new StatisticsErrorListener(this, callback);
    JsonObject params = new JsonObject();
    params.addProperty("topic", "gift");
    JsonObject data = new JsonObject();
    // types goes in as the HashSet's toString text, so {3, 5} becomes "[3, 5]" in no fixed order,
    // and a null set throws here. data is then added as a string, so for name "x" the body is
    // {"topic":"gift","data":"{\"types\":\"[3, 5]\",\"name\":\"x\"}"}.
    data.addProperty("types", types.toString());
    data.addProperty("name", name);
    params.addProperty("data", data.toString());
    return postJsonObject(requestUrl, params, statisticsListener, statisticsErrorListener);
  }
}
