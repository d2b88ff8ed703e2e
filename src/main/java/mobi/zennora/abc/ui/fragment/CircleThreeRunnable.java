/*
 * Runnable that SafeAnimationFragment posts with a delay to start the third ring's animation. It
 * reads the fragment's package-private circleThreeView, so that view must already be bound when it
 * runs.
 */
package mobi.zennora.abc.ui.fragment;

import android.view.animation.Animation;

import org.dragonboy.alog.ALog;

class CircleThreeRunnable implements Runnable {

    final SafeAnimationFragment fragment;
    final Animation animation;

    CircleThreeRunnable(SafeAnimationFragment fragment, Animation animation) {
        this.fragment = fragment;
        this.animation = animation;
    }

    @Override
    public void run() {
        ALog.d("TB_SafeAnimationFragment", 4, "mIvCircleThree start");
        fragment.circleThreeView.startAnimation(animation);
    }
}
