/*
 * Receives the ItemDetail list built by SyncCallback once shared Wi-Fi info arrives.
 */
package mobi.zennora.abc.bll.helper;

import java.util.List;

import mobi.zennora.abc.ui.model.ItemDetail;

public interface WifiItemsCallback {
    public void onLoaded(List<ItemDetail> items);
}
