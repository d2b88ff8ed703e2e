/*
 * Animator listener that, once the animation ends, removes the fragment's route info view from
 * layout and turns scrolling of the wifi list layout back on. Start and repeat are ignored.
 */
package mobi.zennora.abc.ui.fragment;

import android.animation.Animator;
import android.view.View;

class AnimatorHideListener implements Animator.AnimatorListener {
    final WifiListFragment fragment;

    AnimatorHideListener(WifiListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Cancel does nothing here, but Animator still calls onAnimationEnd after a cancel, so the
     * view is hidden either way.
     */
    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // GONE rather than INVISIBLE, so the hidden panel no longer takes up space.
        this.fragment.routeInfoView.setVisibility(View.GONE);
        this.fragment.wifiListLayout.scrollEnabled = true;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void onAnimationStart(Animator animator) {

    }
}
