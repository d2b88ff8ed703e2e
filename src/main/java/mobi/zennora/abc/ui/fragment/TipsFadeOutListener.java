/*
 * Finishes the tips close animation. At its end the banner is set to GONE and the scroll view's
 * translation goes back to 0, so the content fills the freed space rather than staying shifted up.
 * The fragment is reached through the close listener's owner field, and the start and repeat hooks
 * only call through.
 */
package mobi.zennora.abc.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class TipsFadeOutListener extends AnimatorListenerAdapter {
    final SwiftCreditsTipsCloseListener owner;

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.owner.owner.tipsLayout.setVisibility(View.GONE);
        this.owner.owner.scrollView.setTranslationY(0f);
    }

    TipsFadeOutListener(SwiftCreditsTipsCloseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        super.onAnimationRepeat(animation);
    }
}
