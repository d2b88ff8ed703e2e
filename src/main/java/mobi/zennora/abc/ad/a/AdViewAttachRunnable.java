/*
 * Runs on the UI thread to place a loaded ad view into the container held by its AdLoaderCallback.
 * It also wires the ad's cancel event back to that callback's close listener.
 */
package mobi.zennora.abc.ad.a;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import mobi.zennora.adlibrary.AdViewHolder;

class AdViewAttachRunnable implements Runnable {
    final AdLoaderCallback callback;
    final AdViewHolder adView;

    AdViewAttachRunnable(AdLoaderCallback callback, AdViewHolder adView) {
        this.callback = callback;
        this.adView = adView;
    }

    @Override
    public void run() {
        adView.setCancelListener(new AdCloseListener(this));
        // The container is cleared even when the ad has no view, which leaves it empty.
        callback.adContainer.removeAllViewsInLayout();
        final View view = adView.getView();
        if (view == null) {
            return;
        }
        try {
            ViewParent parent = view.getParent();
            // A view may have only one parent, so it is detached from any old parent before
            // addView.
            if (parent != null) {
                ((ViewGroup) parent).removeView(view);
            }
            callback.adContainer.addView(view);
        } catch (Exception e) {
        }
    }
}
