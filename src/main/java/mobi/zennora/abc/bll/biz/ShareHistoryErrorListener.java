/*
 * Passes a Volley error from getShareHistory to the callback as failure code -1 with the error's
 * message, which may be null; a null callback is skipped.
 */
package mobi.zennora.abc.bll.biz;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;

class ShareHistoryErrorListener
  implements Response.ErrorListener
{
  final ResultCallback2 listener;
  final ShareBizHandler owner;
  
  ShareHistoryErrorListener(ShareBizHandler owner, ResultCallback2 listener)
  {
    this.owner = owner;
    this.listener = listener;
  }
  
  public void onErrorResponse(VolleyError error)
  {
    if (this.listener != null) {
      this.listener.onFailure(-1, error.getMessage());
    }
  }
}
