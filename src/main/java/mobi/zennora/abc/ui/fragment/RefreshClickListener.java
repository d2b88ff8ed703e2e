/*
 * Click handler for the list's refresh button that either cancels a running scan or starts a new
 * one. While timeoutArmed is set, a click resets the scan state. Without a network, a click shows
 * a check dialog. Otherwise a click posts a 30 second timeout, clears the list, sets the
 * fragment's scan flags and starts the adapter scan with a RefreshDoneListener to reset state when
 * the scan is done. The refresh icon then spins until listLoaded becomes true.
 */
package mobi.zennora.abc.ui.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import mobi.zennora.abc.ui.dialog.NetworkCheckDialog;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

import org.dragonboy.alog.ALog;
import org.dragonboy.util.NetworkUtils2;

class RefreshClickListener implements View.OnClickListener {
    final WifiListFragment fragment;

    RefreshClickListener(WifiListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // timeoutArmed is set further down when a scan starts, so it also serves as the running
        // flag that turns this button into a cancel.
        if (fragment.timeoutArmed) {
            fragment.resetScanState(true);

            ToolBoxAnalytics.sendUiEvent("ClickRefreshWiFi", "CLOSE", null);
        } else if (!NetworkUtils2.isNetworkAvailable(this.fragment.getActivity())) {
            new NetworkCheckDialog(this.fragment.getActivity()).show();
        } else {

            ToolBoxAnalytics.sendUiEvent("ClickRefreshWiFi", "OPEN", null);
            ALog.d("TB_WifiListFragment", 2, "list 列表 点击了刷新");

            // 30 * 1000 = 30000 ms before the fragment's handler runs timeoutRunnable.
            fragment.handler.postDelayed(fragment.timeoutRunnable, 30 * 1000);

            // Null check because the adapter may not have an item list yet. Clearing before
            // refreshListView empties the visible list.
            if (fragment.listAdapter.getItems() != null) {
                fragment.listAdapter.getItems().clear();
            }

            fragment.scanPending = true;
            fragment.timeoutArmed = true;
            fragment.scanResultShown = false;
            fragment.listFadedOut = true;
            fragment.refreshListView(false);
            fragment.listAdapter.setScanning(true);
            fragment.listAdapter.startScan();
            // Installed after startScan. It calls resetScanState(false) when the adapter reports
            // that the refresh is done.
            fragment.listAdapter.setListener(new RefreshDoneListener(this));

            Animation scaleAnimation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.refresh_scale);
            fragment.refreshIconBg.startAnimation(scaleAnimation);


            // Cleared before the rotation starts. RetryRotateAnimationListener restarts the spin
            // each time it ends until listLoaded is set again.
            fragment.listLoaded = false;
            Animation retryAnimation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.retry_one_rotate);
            retryAnimation.setAnimationListener(new RetryRotateAnimationListener(this, retryAnimation));
            fragment.refreshIcon.startAnimation(retryAnimation);

        }
    }
}
