/*
 * Captures CoinProtocol.CoinOperationResult as a generic supertype so getType() gives Gson the
 * target type; the owner is only stored.
 */
package mobi.zennora.abc.bll.biz;

import com.google.gson.reflect.TypeToken;

import mobi.zennora.toolboxlibrary.dal.jsonbean.CoinProtocol;

class CoinResultTypeToken extends TypeToken<CoinProtocol.CoinOperationResult> {
    final CoinResponseListener owner;

    CoinResultTypeToken(CoinResponseListener o) {
        this.owner = o;
    }
}
