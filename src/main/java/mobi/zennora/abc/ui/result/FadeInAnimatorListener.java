/*
 * When the title fade-in set ends, waits 500 ms and then posts ScrollAnimationStartTask, which
 * scrolls the page to its target and hides the checkmark.
 */
package mobi.zennora.abc.ui.result;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class FadeInAnimatorListener extends AnimatorListenerAdapter {
    final ResultFragment fragment;

    FadeInAnimatorListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ResultFragment.handler.postDelayed(new ScrollAnimationStartTask(this), 500);
    }
}
