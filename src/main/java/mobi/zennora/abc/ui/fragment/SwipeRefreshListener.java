/*
 * Pull-to-refresh handler that asks the list adapter to refresh, calls refreshListView(false) as
 * RefreshClickListener does when a scan starts, and logs a pull-down event.
 */
package mobi.zennora.abc.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import org.dragonboy.alog.ALog;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final WifiListFragment fragment;

    SwipeRefreshListener(WifiListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        ALog.d("TB_WifiListFragment", 2, "onRefresh");

        // The spinner is not stopped here. RefreshCountDownTimer is one place that calls
        // setRefreshing(false).
        fragment.listAdapter.refresh();
        fragment.refreshListView(false);
        ToolBoxAnalytics.sendUiEvent("WifiPullDownRefresh", null, null);
    }
}
