/*
 * Logs an analytics event and starts an active Wi-Fi list refresh when the free-Wi-Fi area is
 * clicked, unless the fragment's swipe spinner shows a refresh already running.
 */
package mobi.zennora.abc.ui.fragment;

import android.view.View;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

class CheckFreeWifiClickListener implements View.OnClickListener {
    final WifiListFragment fragment;

    CheckFreeWifiClickListener(WifiListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!this.fragment.swipeRefresh.isRefreshing()) {
            ToolBoxAnalytics.sendUiEvent("ClickCheckFreeWifi", null, null);
            this.fragment.refreshListView(false);
        }
    }
}
