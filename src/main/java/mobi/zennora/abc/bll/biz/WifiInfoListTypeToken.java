/*
 * TypeToken subclass that pins List<ProWifiInfo> so Gson can rebuild typed Wi-Fi entries; it holds
 * the listener that created it.
 */
package mobi.zennora.abc.bll.biz;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import mobi.zennora.toolboxlibrary.dal.jsonbean.ShareProtocol;

class WifiInfoListTypeToken extends TypeToken<List<ShareProtocol.ProWifiInfo>> {
	final WifiInfoListListener owner;
	WifiInfoListTypeToken(WifiInfoListListener owner){
		this.owner = owner;
	}
}
