/*
 * Reduces the statistics reply to a flag. onSuccess gets 1 when the owner's handleResponse returns
 * a CustomResponse with code 0, and 0 otherwise, including for a null response.
 */
package mobi.zennora.abc.bll.biz;

import com.android.volley.Response;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.wifilibrary.dal.jsonbean.CustomResponse;

import org.dragonboy.alog.ALog;
import org.json.JSONObject;

class StatisticsListener
  implements Response.Listener
{
  final ResultCallback2 listener;
  final StatisticsBizHandler owner;
  final String url;
  
  StatisticsListener(StatisticsBizHandler owner, String url, ResultCallback2 listener)
  {
    this.owner = owner;
    this.url = url;
    this.listener = listener;
  }
  
  public void handleResponse(JSONObject json)
  {
    // Logs the raw reply, or "response null", before any checks.
    ALog.d("TBL_StatisticsBizHandler", 2, json != null ? json.toString() : "response null");
    Integer result = Integer.valueOf(0);
    CustomResponse customResponse = this.owner.handleResponse(this.url, json);
    if ((customResponse != null) && (customResponse.code == 0)) {
      result = Integer.valueOf(1);
    }
    // onFailure is never called here; a server error code arrives as onSuccess(0).
    if (this.listener != null) {
      this.listener.onSuccess(result);
    }
  }
  
  public void onResponse(Object response)
  {
    handleResponse((JSONObject)response);
  }
}
