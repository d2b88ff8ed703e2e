/*
 * Maps the reply to getShareHistory onto the callback. After the owner's handleResponse, code 0
 * parses data with Gson into a list of ProShareAccessPointFlow through ShareHistoryTypeToken,
 * because a plain List.class would lose the element type. Other codes and a null CustomResponse
 * become onFailure.
 */
package mobi.zennora.abc.bll.biz;

import com.android.volley.Response;
import com.google.gson.Gson;

import java.util.List;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.wifilibrary.dal.jsonbean.CustomResponse;

import org.dragonboy.alog.ALog;
import org.json.JSONObject;

class ShareHistoryListener
  implements Response.Listener
{
  final ResultCallback2 listener;
  final ShareBizHandler owner;
  final String url;
  
  ShareHistoryListener(ShareBizHandler owner, String url, ResultCallback2 listener)
  {
    this.owner = owner;
    this.url = url;
    this.listener = listener;
  }
  
  public void handleResponse(JSONObject json)
  {
    CustomResponse customResponse = this.owner.handleResponse(this.url, json);
    if (customResponse != null)
    {
      if (customResponse.code == 0)
      {
        Gson gson = new Gson();
        List historyList;
        try
        {
          historyList = (List)gson.fromJson(customResponse.data, new ShareHistoryTypeToken(this).getType());
        }
        catch (Exception exception)
        {
          // A parse failure is logged under ShareBizHandler's tag, and the callback still gets
          // onSuccess(null) rather than an empty list.
          ALog.w(this.owner.tag, 2, ALog.getStackTraceString(exception));
          historyList = null;
        }
        if (this.listener != null) {
          this.listener.onSuccess(historyList);
        }
      }
      else if (this.listener != null)
      {
        this.listener.onFailure(customResponse.code, customResponse.msg);
      }
    }
    else if (this.listener != null)
    {
      this.listener.onFailure(-1, "response null");
    }
  }
  
  public void onResponse(Object response)
  {
    // A reply that is not a JSONObject throws ClassCastException here.
    handleResponse((JSONObject)response);
  }
}
