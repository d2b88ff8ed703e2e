/*
 * Reacts to the mask AnimatorSet ending. It turns sinking off on the view, asks the view to
 * redraw, and clears the controller's reference to the set, which makes a later cancel a no-op.
 * Start, cancel and repeat events are ignored.
 */
package mobi.zennora.abc.ui.animation;

import android.os.Build;

import com.nineoldandroids.animation.Animator;

class MaskAnimatorListener implements Animator.AnimatorListener
{
    final MaskAnimationRunnable runnable;

    MaskAnimatorListener(MaskAnimationRunnable runnable)
    {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationStart(Animator animation)
    {
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        runnable.view.setSinking(false);

        // postInvalidateOnAnimation exists only from Jelly Bean onward; older devices fall back to
        // postInvalidate.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
        {
            runnable.view.postInvalidate();
        }
        else
        {
            runnable.view.postInvalidateOnAnimation();
        }

        // With the field cleared, the next startWhenReady stores a fresh set.
        runnable.controller.animatorSet = null;
    }

    @Override
    public void onAnimationCancel(Animator animation)
    {
    }

    @Override
    public void onAnimationRepeat(Animator animation)
    {
    }
}
