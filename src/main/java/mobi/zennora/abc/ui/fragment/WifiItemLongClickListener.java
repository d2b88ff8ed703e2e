/*
 * Long-press handler for the wifi list that, like the click handler, first collapses the list
 * layout toward the map. It then opens the password dialog for an access point row and logs that
 * row's wifi type.
 */
package mobi.zennora.abc.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import mobi.zennora.abc.ui.model.AccessPointInfo;
import mobi.zennora.abc.ui.model.PooledListItem;
import mobi.zennora.abc.ui.widget.layout.WifiListFragmentLayout;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

class WifiItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final WifiListFragment fragment;

    WifiItemLongClickListener(WifiListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(final AdapterView<?> parent, View view, final int position, final long id) {
        if (this.fragment.wifiListLayout.isListState()) {
            this.fragment.wifiListLayout.animateToState(false, WifiListFragmentLayout.ORIGIN_MAP);
        }
        PooledListItem item = this.fragment.listAdapter.getItemAt(position);
        // Only AP rows react. An add-wifi row and any other type fall to default and do nothing.
        switch (item.viewType) {
            case AP:
                final AccessPointInfo info = item.info;
                this.fragment.showPasswordDialog(info);
                // The dialog is already showing when getWifiType is read for the event name.
                ToolBoxAnalytics.sendUiEvent("WifiLongClickListItem", info.getWifiType().toString(), null);
                break;
            default:
                break;
        }
        // Returning true consumes the long press for every row type, so no item click follows it,
        // even for rows that did nothing.
        return true;
    }
}
