/*
 * Reports a failed coin-history request. Any Volley error becomes onFailure with code -1 and the
 * error's message. A null callback is skipped, so the failure is then dropped silently.
 */
package mobi.zennora.abc.bll.biz;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import java.util.List;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.dal.jsonbean.CoinProtocol;

class CoinFlowErrorListener implements ErrorListener {
	final CoinBizHandler handler;
	final ResultCallback2<List<CoinProtocol.ProCoinFlow>> callback;
	
	CoinFlowErrorListener(CoinBizHandler handler,ResultCallback2<List<CoinProtocol.ProCoinFlow>> callback){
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
