/*
 * Sets the fragment's animationDone flag when the scroll-to-target animation ends, which switches
 * onScrollChanged from the reveal rules anchored at expandedY to the collapsed rules anchored at
 * scrollTarget.
 */
package mobi.zennora.abc.ui.result;

import com.nineoldandroids.animation.Animator;

class MarkScrolledListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
    final ResultFragment fragment;

    MarkScrolledListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.animationDone = true;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
