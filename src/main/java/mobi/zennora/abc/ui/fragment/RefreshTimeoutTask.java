/*
 * Runs after a list refresh has been armed; if the list still has not loaded, it clears the scan
 * state and, if the fragment is attached, shows a connection-timeout toast.
 */
package mobi.zennora.abc.ui.fragment;

import mobi.zennora.deluxe.R;

import org.dragonboy.alog.ALog;
import org.dragonboy.util.ToastUtils;

class RefreshTimeoutTask implements Runnable {
    final WifiListFragment fragment;

    RefreshTimeoutTask(WifiListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // listLoaded is set true by resetScanState, so a refresh that finished before this runs
        // produces no toast.
        if (!this.fragment.listLoaded) {
            ALog.d("TB_WifiListFragment", 2, "list 列表 超时了");
            this.fragment.resetScanState(true);
            if (this.fragment.getActivity() != null) {
                ToastUtils.showToast(this.fragment.getActivity(), R.string.connection_time_out);
            }
        }
    }
}
