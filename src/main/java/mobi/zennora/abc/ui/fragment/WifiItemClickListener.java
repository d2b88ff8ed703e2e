/*
 * Item click handler for the wifi list. It first collapses the list layout toward the map when the
 * layout is in list state, then acts on the tapped row by its view type. For an access point row,
 * a connecting network opens or reuses a ConnectingDialog, a connected one branches on its check
 * result, and a row without wifi info goes to onAccessPointClick. An add-wifi row opens the
 * network dialog, and other row types do nothing.
 */
package mobi.zennora.abc.ui.fragment;

import android.net.NetworkInfo;
import android.view.View;
import android.widget.AdapterView;

import mobi.zennora.abc.ui.dialog.ConnectingDialog;
import mobi.zennora.abc.ui.model.AccessPointInfo;
import mobi.zennora.abc.ui.model.PooledListItem;
import mobi.zennora.abc.ui.widget.layout.WifiListFragmentLayout;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.wifilibrary.WifiConsts;
import mobi.zennora.wifilibrary.util.WifiUtils;

class WifiItemClickListener implements AdapterView.OnItemClickListener {
    final WifiListFragment fragment;

    WifiItemClickListener(WifiListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, View view, final int position, final long id) {
        // The layout state change is started before the item is read, so the row action runs while
        // the collapse is under way.
        if (this.fragment.wifiListLayout.isListState()) {
            this.fragment.wifiListLayout.animateToState(false, WifiListFragmentLayout.ORIGIN_MAP);
        }
        PooledListItem item = this.fragment.listAdapter.getItemAt(position);
        switch (item.viewType) {
            case AP:
                final AccessPointInfo info = item.info;
                // Rows with wifi info take the connection-state path and log WifiClickCurrentAp.
                // Rows without wifi info are handed to onAccessPointClick and log
                // WifiClickListItem.
                if (info.getWifiInfo() != null) {
                    final NetworkInfo.State state = WifiUtils.toNetworkState(info.getDetailedState());
                    final WifiConsts.APCheckResult result = info.getCheckResult();
                    // Only CONNECTING and CONNECTED act. Any other state ignores the tap and logs
                    // nothing.
                    if (state == NetworkInfo.State.CONNECTING) {
                        // The dialog is built once and kept on the fragment. Later taps reuse it,
                        // so the info given to the constructor only matters on the first tap.
                        if (this.fragment.alertHelper == null) {
                            this.fragment.alertHelper = new ConnectingDialog(this.fragment.getActivity(), info);
                        }
                        this.fragment.alertHelper.show();
                        // Updating on every tap keeps the reused dialog in step with the row that
                        // was just tapped.
                        this.fragment.alertHelper.updateAccessPointInfo(info);
                        ToolBoxAnalytics.sendUiEvent("WifiClickCurrentAp", "connecting", null);
                    } else if (state == NetworkInfo.State.CONNECTED) {
                        // Switching on a null check result would throw NullPointerException. A
                        // result with no case below only logs.
                        switch (result) {
                            case FAIL:
                                this.fragment.wifiManager.connect(info.toAccessPoint());
                                break;
                            case SUCCESS:
                                this.fragment.showPasswordDialog(info);
                                break;
                            case TIMEOUT:
                                this.fragment.reconnectIfNeeded();
                                break;
                            case LOGIN:
                                this.fragment.openWebsite();
                                break;
                            default:
                                break;
                        }

                        // The result name is logged for every connected tap, including results
                        // that take no action.
                        ToolBoxAnalytics.sendUiEvent("WifiClickCurrentAp", result.toString(), null);
                    }
                } else {
                    this.fragment.onAccessPointClick(info);
                    ToolBoxAnalytics.sendUiEvent("WifiClickListItem", info.getWifiType().toString(), null);
                }
                break;
            case ADD_WIFI:
                this.fragment.showNetworkDialog();
                ToolBoxAnalytics.sendUiEvent("WifiClickAddWifi", null, null);
                break;
            // Other view types are ignored.
            default:
                break;
        }
    }
}
