/*
 * Animation listener that keeps the refresh icon spinning during a scan. Each time the rotation
 * ends, it restarts the same animation while listLoaded is false. Once listLoaded is true, it
 * clears the animations on both the icon and its background.
 */
package mobi.zennora.abc.ui.fragment;

import android.view.animation.Animation;

class RetryRotateAnimationListener implements Animation.AnimationListener {
    final RefreshClickListener owner;
    final Animation animation;

    RetryRotateAnimationListener(RefreshClickListener owner, Animation animation) {
        this.owner = owner;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // keep rotating until the list has been loaded
        if (!this.owner.fragment.listLoaded) {
            // The stored animation is the one this listener is attached to, so each restart ends
            // here again and the loop goes on.
            this.owner.fragment.refreshIcon.startAnimation(this.animation);
        } else {
            // Clearing the background also stops the refresh_scale animation that
            // RefreshClickListener started alongside the rotation.
            this.owner.fragment.refreshIcon.clearAnimation();
            this.owner.fragment.refreshIconBg.clearAnimation();
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
