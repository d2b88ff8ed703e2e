/*
 * Handles the outcome of the full-screen ad request for FullScreenAdActivity, sharing its handler,
 * loading views and ad container. On error it cancels the pending timeout runnable, shows the
 * failed state and finishes. When a view holder is ready it wires close and cancel callbacks that
 * finish the activity, cancels the timeout, hides and stops the loading UI, then puts the ad view
 * into the container or finishes if there is none.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.view.View;
import android.widget.LinearLayout;

import mobi.zennora.adlibrary.AdRequestCallback;
import mobi.zennora.adlibrary.AdViewHolder;
import mobi.zennora.adlibrary.DrawableRes;
import mobi.zennora.adlibrary.StringRes;
import mobi.zennora.adlibrary.event.AdInterstitial;
import mobi.zennora.adlibrary.util.AdLog;

class FullScreenLoadListener implements AdRequestCallback {

    final FullScreenAdActivity activity;
    /**
     * The timeout runnable posted on the activity's handler; both results remove it so it cannot
     * run after the request has ended.
     */
    final Runnable loadingTimeout;

    FullScreenLoadListener(FullScreenAdActivity activity, Runnable runnable) {
        super();
        this.activity = activity;
        loadingTimeout = runnable;
    }

    @Override
    public void onAdLoaded(AdInterstitial interstitial) {
    }

    @Override
    public void onError(int errorCode) {
        // Removing the timeout first keeps it from running on an activity that is already
        // finishing.
        activity.handler.removeCallbacks(loadingTimeout);
        activity.loadingText.setText(StringRes.loading_failed);
        activity.loadingImage.setImageResource(DrawableRes.ministore_failed);
        activity.finish();
        AdLog.log("robin", "全屏广告请求失败结束界面");
    }

    @Override
    public void onAdReady(AdViewHolder holder) {
        // Callbacks are set before the view is taken, so a close or cancel from the ad finishes
        // the activity.
        holder.setCancelListener(new CancelAdListener(this));
        holder.setAdClickListener(new AdClickListener(this));
        View view = holder.getView();
        activity.handler.removeCallbacks(loadingTimeout);
        activity.ministoreLayout.setVisibility(View.GONE);
        activity.loadingAnimation.stop();
        if (view != null) {
            AdLog.log("robin", "view is not null");
            // A finishing activity skips adding the view but still has its loading UI stopped
            // above.
            if (!activity.isFinishing()) {
                activity.adContainer.removeAllViewsInLayout();
                // The -1 values are MATCH_PARENT, so the ad fills the container in both
                // directions.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
                activity.adContainer.addView(view, params);
            }
        } else {
            AdLog.log("robin", "view is not null");
            activity.finish();
        }
    }
}
