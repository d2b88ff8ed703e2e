/*
 * Listens to the whole expand sequence (move and scale, then the alpha crossfade) and opens the
 * dialog when it ends.
 */
package mobi.zennora.abc.service;

import com.nineoldandroids.animation.Animator;

//持有外部类
class ExpandAnimationListener implements Animator.AnimatorListener {
    final FloatingWindowManager owner;

    ExpandAnimationListener(FloatingWindowManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.showDialog();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
