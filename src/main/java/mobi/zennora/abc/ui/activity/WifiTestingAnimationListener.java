/*
 * Hides the test item list while an animation runs and shows it again when the animation ends.
 * Repeats change nothing.
 */
package mobi.zennora.abc.ui.activity;

import android.view.View;
import android.view.animation.Animation;

class WifiTestingAnimationListener implements Animation.AnimationListener {
    final WifiTestingActivity activity;

    WifiTestingAnimationListener(WifiTestingActivity wifiTestingActivity) {
        this.activity = wifiTestingActivity;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.itemListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.itemListView.setVisibility(View.INVISIBLE);
    }
}
