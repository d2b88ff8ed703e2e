/*
 * Handles the result of the activity's ad request. On success it shows the ad view in the
 * activity's container, or finishes the activity when there is no view. On either success or error
 * it cancels the pending timeout task.
 */
package mobi.zennora.abc.ad.ui;

import android.view.View;

import mobi.zennora.adlibrary.AdRequestCallback;
import mobi.zennora.adlibrary.event.AdInterstitial;
import mobi.zennora.adlibrary.AdViewHolder;

import org.dragonboy.alog.ALog;

class WiWiAdLoadCallback implements AdRequestCallback {
    final WiWiAdDialogActivity activity;
    final Runnable timeoutRunnable;

    WiWiAdLoadCallback(WiWiAdDialogActivity activity, Runnable timeoutRunnable) {
        this.activity = activity;
        this.timeoutRunnable = timeoutRunnable;
    }

    @Override
    public void onAdReady(AdViewHolder adViewHolder) {
        ALog.d("WiWiAdDialogActivity", 4, "ad request success");
        // Closing the ad finishes the activity through AdCloseCallback.
        adViewHolder.setCancelListener(new AdCloseCallback(this));
        View view = adViewHolder.getView();
        activity.handler.removeCallbacks(timeoutRunnable);
        if (view != null) {
            // A finishing activity gets no view attached, but its timeout task was already removed
            // above.
            if (!activity.isFinishing()) {
                activity.adContainer.removeAllViewsInLayout();
                activity.adContainer.addView(view);
            }
        } else {
            activity.finish();
        }
    }

    @Override
    public void onAdLoaded(AdInterstitial adInterstitial) {
        //not used here
    }

    @Override
    public void onError(int error) {
        ALog.d("WiWiAdDialogActivity", 4, "ad request fail");
        activity.handler.removeCallbacks(timeoutRunnable);
    }
}
