/*
 * Starts and cancels the looping mask animation on a TitanicImageView. It runs the animation at
 * once when the view reports ready, or defers it through a setup callback otherwise. The
 * animatorSet field is shared: MaskAnimationRunnable fills it, MaskAnimatorListener clears it when
 * the set ends, and cancel stops whatever set is current.
 */
package mobi.zennora.abc.ui.animation;

import android.content.Context;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;

import mobi.zennora.abc.ui.view.TitanicImageView;

public class MaskAnimationController
{
    /**
     * Used by the runnable to convert the 100 dp sweep into pixels.
     */
    Context context;
    AnimatorSet animatorSet;
    /**
     * Optional extra listener; the runnable adds it to each new set when it is non-null.
     */
    Animator.AnimatorListener animatorListener;

    public MaskAnimationController(Context context)
    {
        this.context = context;
    }

    public void startWhenReady(final TitanicImageView view)
    {
        // One runnable serves both paths, so the deferred start and the immediate start do the
        // same setup.
        final Runnable runnable = new MaskAnimationRunnable(this, view);

        // The runnable reads the view's height, so it only runs once the view reports ready.
        if (!view.isReady())
        {
            // Defer the start until the view has been set up
            view.setAnimationSetupCallback(new RunOnSetupCallback(this, runnable));
        }
        else
        {
            runnable.run();
        }
    }

    public void cancel()
    {
        // Null before any start and again after the end listener clears it, so cancel does nothing
        // then.
        if (animatorSet != null)
        {
            animatorSet.cancel();
        }
    }
}
