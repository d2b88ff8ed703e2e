/*
 * Captures List<ProShareAccessPointFlow> in a Gson TypeToken subclass so that getType() keeps the
 * element type; ShareHistoryListener creates one for each parse.
 */
package mobi.zennora.abc.bll.biz;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import mobi.zennora.toolboxlibrary.dal.jsonbean.ShareProtocol;

class ShareHistoryTypeToken
  extends TypeToken<List<ShareProtocol.ProShareAccessPointFlow>>
{
  final ShareHistoryListener owner;
  
  ShareHistoryTypeToken(ShareHistoryListener owner)
  {
    this.owner = owner;
  }
}
