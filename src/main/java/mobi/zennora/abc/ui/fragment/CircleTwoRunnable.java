/*
 * Delayed task that starts the second ring's animation on the fragment's circleTwoView.
 * SafeAnimationFragment posts it one second after the first ring starts, so the rings pulse out of
 * step.
 */
package mobi.zennora.abc.ui.fragment;

import android.view.animation.Animation;

import org.dragonboy.alog.ALog;

class CircleTwoRunnable implements Runnable {

    final SafeAnimationFragment fragment;
    final Animation animation;

    CircleTwoRunnable(SafeAnimationFragment fragment, Animation animation) {
        this.fragment = fragment;
        this.animation = animation;
    }

    @Override
    public void run() {
        ALog.d("TB_SafeAnimationFragment", 4, "mIvCircleTwo start");
        fragment.circleTwoView.startAnimation(animation);
    }
}
