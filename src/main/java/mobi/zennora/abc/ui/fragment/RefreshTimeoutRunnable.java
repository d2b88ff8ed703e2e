/*
 * Runnable that sets the fragment's pendingRefresh flag and starts a RefreshCountDownTimer of 5000
 * ms with one interval, whose finish clears the flag again.
 */
package mobi.zennora.abc.ui.fragment;

class RefreshTimeoutRunnable implements Runnable {
    final WifiListFragment fragment;

    RefreshTimeoutRunnable(WifiListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.pendingRefresh = true;
        new RefreshCountDownTimer(this, 5000, 5000).start();
    }
}
