/*
 * TypeToken subclass giving Gson the CoinOperationResult type for coins-by-dates replies; it holds
 * the listener that created it.
 */
package mobi.zennora.abc.bll.biz;

import com.google.gson.reflect.TypeToken;

import mobi.zennora.toolboxlibrary.dal.jsonbean.CoinProtocol;

class CoinsByDatesTypeToken extends TypeToken<CoinProtocol.CoinOperationResult> {
	final CoinsByDatesListener owner;
	CoinsByDatesTypeToken(CoinsByDatesListener owner){
		this.owner = owner;
	}
}
