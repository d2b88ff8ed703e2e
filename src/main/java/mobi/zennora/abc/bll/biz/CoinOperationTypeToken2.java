package mobi.zennora.abc.bll.biz;

import com.google.gson.reflect.TypeToken;

import mobi.zennora.toolboxlibrary.dal.jsonbean.CoinProtocol;

/**
 * Supplies the CoinOperationResult type to Gson through a TypeToken subclass.
 */
class CoinOperationTypeToken2 extends TypeToken<CoinProtocol.CoinOperationResult> {
	final CoinOperationListener2 owner;
	CoinOperationTypeToken2(CoinOperationListener2 owner){
		this.owner = owner;
	}
}
