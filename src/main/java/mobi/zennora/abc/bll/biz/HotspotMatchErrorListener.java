/*
 * Reports a failed hotspot-match request. Any Volley error becomes onFailure with code -1 and the
 * error's message, and a null callback is skipped.
 */
package mobi.zennora.abc.bll.biz;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;

class HotspotMatchErrorListener implements ErrorListener {
	final ResultCallback2<Integer> callback;
	final AccountBizHandler handler;

	HotspotMatchErrorListener(AccountBizHandler handler, ResultCallback2<Integer> callback) {
		this.handler = handler;
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (callback != null) {
			callback.onFailure(-1, error.getMessage());
		}
	}
}
