/*
 * Starts a given animator when run; animateScrollToTarget posts one so the checkmark fade begins
 * 200 ms after the scroll animation starts.
 */
package mobi.zennora.abc.ui.result;

import com.nineoldandroids.animation.ObjectAnimator;

class DelayedAnimatorStartTask implements Runnable {
    final ResultFragment fragment;
    final ObjectAnimator animator;

    DelayedAnimatorStartTask(ResultFragment fragment, ObjectAnimator animator) {
        this.fragment = fragment;
        this.animator = animator;
    }

    @Override
    public void run() {
        ResultFragment.handler.removeCallbacks(this);
        animator.start();
    }
}
