/*
 * TypeToken subclass that pins List<ProCoinFlow> so Gson can rebuild typed coin-history entries;
 * it keeps a reference to the listener that built it.
 */
package mobi.zennora.abc.bll.biz;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import mobi.zennora.toolboxlibrary.dal.jsonbean.CoinProtocol;

class CoinFlowListTypeToken extends TypeToken<List<CoinProtocol.ProCoinFlow>> {
	final CoinFlowListListener owner;
	CoinFlowListTypeToken(CoinFlowListListener owner){
		this.owner = owner;
	}
}
