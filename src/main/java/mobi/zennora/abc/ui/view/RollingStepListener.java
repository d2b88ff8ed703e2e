/*
 * Listens to one step of the rolling sequence. When that step starts, it shows this step's ball
 * image and background image. Because the steps play one after another, each step's images stay
 * until the next step starts. The other callbacks do nothing.
 */
package mobi.zennora.abc.ui.view;

import android.animation.Animator;
import android.widget.RelativeLayout;

class RollingStepListener implements Animator.AnimatorListener {

    final AutoRollingView rollingView;
    final int drawableRes;
    final RelativeLayout layout;
    final int backgroundRes;

    RollingStepListener(final AutoRollingView rollingView, final int drawableRes,
        final RelativeLayout layout, final int backgroundRes) {
        this.rollingView = rollingView;
        this.drawableRes = drawableRes;
        this.layout = layout;
        this.backgroundRes = backgroundRes;
    }

    @Override
    public void onAnimationStart(Animator arg0) {
        this.rollingView.ballImage.setImageResource(this.drawableRes);
        // In AutoRollingView this layout is the rolling view itself, so the whole view's
        // background changes with each step.
        this.layout.setBackgroundResource(this.backgroundRes);
    }

    @Override
    public void onAnimationRepeat(Animator arg0) {

    }

    @Override
    public void onAnimationEnd(Animator arg0) {

    }

    @Override
    public void onAnimationCancel(Animator arg0) {

    }
}
