/*
 * Converts the Wi-Fi sharing info that loadSharedWifi requested into ItemDetail items via
 * toWifiItems and hands them to the WifiItemsCallback. A null or empty list, or any failure, leads
 * to no call at all, so the listener never hears that nothing was found.
 */
package mobi.zennora.abc.bll.helper;

import java.util.List;

import mobi.zennora.abc.ui.model.ItemDetail;
import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.dal.jsonbean.ShareProtocol;

class SyncCallback implements ResultCallback2<List<ShareProtocol.ProWifiInfo>> {
    final CoinAndShareHelper outer;
    final WifiItemsCallback listener;

    SyncCallback(CoinAndShareHelper o, WifiItemsCallback l) {
        this.outer = o;
        this.listener = l;
    }

    @Override
    public void onSuccess(List<ShareProtocol.ProWifiInfo> list) {
        if (list != null && list.size() > 0) {
            List<ItemDetail> items = outer.toWifiItems(list);
            listener.onLoaded(items);
        }
    }

    @Override
    public void onFailure(int errorcode, String errorMessage) {
    }
}
