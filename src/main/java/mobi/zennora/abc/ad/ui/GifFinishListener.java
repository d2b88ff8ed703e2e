/*
 * Runs when the intro GIF finishes playing. It clears and hides the GIF view, shows the ad
 * container and asks the activity to request its ad.
 */
package mobi.zennora.abc.ad.ui;

import android.view.View;

import pl.droidsonroids.gif.AnimationListener;

class GifFinishListener implements AnimationListener {
    final WiWiAdDialogActivity activity;

    GifFinishListener(WiWiAdDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationCompleted(int playCount) {
        activity.gifView.setBackgroundDrawable(null);
        activity.gifView.setVisibility(View.GONE);
        activity.adContainer.setVisibility(View.VISIBLE);
        activity.requestAd();
    }
}
