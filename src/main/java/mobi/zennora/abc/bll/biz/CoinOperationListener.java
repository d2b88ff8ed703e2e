/*
 * Turns a coin-operation reply into a callback result. The owner's handleResponse first reduces
 * the JSON to a CustomResponse. Code 0 means success, and its data is parsed by Gson into a
 * CoinOperationResult; any other code passes code and msg to onFailure, and a null CustomResponse
 * reports -1.
 */
package mobi.zennora.abc.bll.biz;

import com.android.volley.Response;
import com.google.gson.Gson;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.dal.jsonbean.CoinProtocol;
import mobi.zennora.wifilibrary.dal.jsonbean.CustomResponse;

import org.dragonboy.alog.ALog;
import org.json.JSONObject;

class CoinOperationListener
  implements Response.Listener
{
  final ResultCallback2 listener;
  final CoinBizHandler owner;
  final String url;
  
  CoinOperationListener(CoinBizHandler owner, String url, ResultCallback2 listener)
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
        CoinProtocol.CoinOperationResult result;
        try
        {
          result = (CoinProtocol.CoinOperationResult)gson.fromJson(customResponse.data, new CoinOperationTypeToken(this).getType());
        }
        catch (Exception exception)
        {
          // A parse failure is only logged under the owner's tag; onSuccess still runs with null,
          // so success callbacks must handle a null result.
          ALog.w(this.owner.tag, 2, ALog.getStackTraceString(exception));
          result = null;
        }
        if (this.listener != null) {
          this.listener.onSuccess(result);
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
    // Volley hands the reply over as Object; anything other than a JSONObject throws
    // ClassCastException here.
    handleResponse((JSONObject)response);
  }
}
