/*
 * Maps the reply to reportConnected onto the callback. The owner's handleResponse yields a
 * CustomResponse, and code 0 parses its data into a CoinOperationResult with Gson. Another code
 * goes to onFailure with that code and msg, and a null CustomResponse reports -1 "response null".
 */
package mobi.zennora.abc.bll.biz;

import com.android.volley.Response;
import com.google.gson.Gson;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.dal.jsonbean.CoinProtocol;
import mobi.zennora.wifilibrary.dal.jsonbean.CustomResponse;

import org.json.JSONObject;

class ShareConnectedListener
  implements Response.Listener
{
  final ResultCallback2 listener;
  final ShareBizHandler owner;
  final String url;
  
  ShareConnectedListener(ShareBizHandler owner, String url, ResultCallback2 listener)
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
          result = gson.fromJson(customResponse.data, CoinProtocol.CoinOperationResult.class);
        }
        catch (Exception exception)
        {
          // A parse failure is printed rather than logged, and onSuccess still runs with null.
          exception.printStackTrace();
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
    // Volley delivers Object, so a reply that is not a JSONObject throws ClassCastException.
    handleResponse((JSONObject)response);
  }
}
