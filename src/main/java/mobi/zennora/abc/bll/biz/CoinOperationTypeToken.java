/*
 * Subclasses Gson's TypeToken so that getType() can read CoinOperationResult from the generic
 * superclass at runtime; CoinOperationListener creates one for each parse.
 */
package mobi.zennora.abc.bll.biz;

import com.google.gson.reflect.TypeToken;

import mobi.zennora.toolboxlibrary.dal.jsonbean.CoinProtocol;

class CoinOperationTypeToken
  extends TypeToken<CoinProtocol.CoinOperationResult>
{
  final CoinOperationListener owner;
  
  CoinOperationTypeToken(CoinOperationListener owner)
  {
    this.owner = owner;
  }
}
