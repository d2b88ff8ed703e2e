/*
 * Removes the checkmark block from layout when the scroll-to-target animation ends; the other
 * callbacks do nothing. Its fade to zero alpha starts 200 ms into the one-second scroll and lasts
 * 500 ms, so it has finished by then.
 */
package mobi.zennora.abc.ui.result;

import android.view.View;

import com.nineoldandroids.animation.Animator;

class HideCheckmarkListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
    final ResultFragment fragment;

    HideCheckmarkListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.checkmarkLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
