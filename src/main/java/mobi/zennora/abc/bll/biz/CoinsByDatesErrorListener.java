/*
 * Reports a failed coins-by-dates request. Any Volley error becomes onFailure with code -1 and the
 * error's message. When the callback is null, nothing is reported.
 */
package mobi.zennora.abc.bll.biz;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.dal.jsonbean.CoinProtocol;

class CoinsByDatesErrorListener implements ErrorListener {
	final CoinBizHandler handler;
	final ResultCallback2<CoinProtocol.CoinOperationResult> callback;
	
	CoinsByDatesErrorListener(CoinBizHandler handler,ResultCallback2<CoinProtocol.CoinOperationResult> callback){
		this.handler = handler;
		this.callback = callback;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		if(callback != null){			
			callback.onFailure(-1, error.getMessage());
		}
		
	}

}
