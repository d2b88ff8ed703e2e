package mobi.zennora.abc.bll.biz;

import com.google.gson.reflect.TypeToken;

import mobi.zennora.toolboxlibrary.dal.jsonbean.CoinProtocol;

/**
 * Supplies the CoinOperationResult type to Gson through a TypeToken subclass.
 */
class CoinOperationTypeToken2 extends TypeToken<CoinProtocol.CoinOperationResult> {
	final CoinsByDatesListener owner;
	CoinOperationTypeToken2(CoinsByDatesListener owner){
		this.owner = owner;
	}
}
