/*
 * Countdown whose finish clears the fragment's pendingRefresh flag and stops the swipe refresh
 * spinner. Ticks do nothing, so only the finish matters.
 */
package mobi.zennora.abc.ui.fragment;

import android.os.CountDownTimer;

class RefreshCountDownTimer extends CountDownTimer {
    final RefreshTimeoutRunnable runnable;

    RefreshCountDownTimer(RefreshTimeoutRunnable runnable, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.runnable = runnable;
    }

    @Override
    public void onFinish() {
        // Reaches the fragment through the RefreshTimeoutRunnable that created the timer.
        this.runnable.fragment.pendingRefresh = false;
        this.runnable.fragment.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}
