/*
 * Runnable that hands each element of a captured list, cast to ItemDetail, to the fragment's
 * connectHelper to be saved, in list order.
 */
package mobi.zennora.abc.ui.fragment;

import java.util.List;

import mobi.zennora.abc.ui.model.ItemDetail;

class AddWifiItemsRunnable implements Runnable {
    final WifiListFragment fragment;
    final List items;

    AddWifiItemsRunnable(WifiListFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void run() {
        // An element that is not an ItemDetail throws ClassCastException and stops the rest of the
        // list from being saved.
        for (Object item : items) {
            this.fragment.connectHelper.saveWifiItem((ItemDetail) item);
        }
    }
}
