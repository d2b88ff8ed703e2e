/*
 * Builds and starts the mask animation. It plays a repeating horizontal sweep of maskX and an
 * endlessly reversing vertical drift of maskY together on a new AnimatorSet, which it stores in
 * the controller. The view is marked as sinking before the set starts. MaskAnimatorListener is
 * attached first, then any listener the controller holds.
 */
package mobi.zennora.abc.ui.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import mobi.zennora.abc.ui.view.TitanicImageView;

import org.dragonboy.util.ScreenUtils;

class MaskAnimationRunnable implements Runnable
{
    final MaskAnimationController controller;
    final TitanicImageView view;

    MaskAnimationRunnable(MaskAnimationController controller, TitanicImageView view)
    {
        this.controller = controller;
        this.view = view;
    }

    @Override
    public void run()
    {
        // Sinking is turned on here and turned off again by MaskAnimatorListener when the set
        // ends.
        view.setSinking(true);

        // maskX runs from 0 to 100 dp converted to pixels, taking 1 s per cycle. A repeat count of
        // -1 equals INFINITE, and the default repeat mode restarts each cycle from 0.
        ObjectAnimator offsetXanim = ObjectAnimator.ofFloat(view,
                "maskX", new float[]{0,ScreenUtils.dpToPx(controller.context, 100f)});
        offsetXanim.setRepeatCount(-1);
        offsetXanim.setDuration(1000);
        long delay = 0;
        offsetXanim.setStartDelay(delay);

        int height = view.getHeight();

        // Both bounds use integer division before they become floats. For example, a height of 480
        // gives a range from 160 to -30. In REVERSE mode the value then travels back, for 11 s in
        // each direction.
        ObjectAnimator offsetYanim = ObjectAnimator.ofFloat(view,
                "maskY", new float[]{height / 3, -height / 16});
        offsetYanim.setRepeatCount(ObjectAnimator.INFINITE);
        offsetYanim.setRepeatMode(ValueAnimator.REVERSE);
        offsetYanim.setDuration(11000);
        offsetYanim.setInterpolator(new DecelerateInterpolator(2));
        delay = 0;
        offsetYanim.setStartDelay(delay);

        controller.animatorSet = new AnimatorSet();
        controller.animatorSet.playTogether(offsetXanim, offsetYanim);
        controller.animatorSet.setInterpolator(new LinearInterpolator());

        // The package's own listener is added before the optional external one.
        controller.animatorSet.addListener(new MaskAnimatorListener(this));
        if (controller.animatorListener != null)
        {
            controller.animatorSet.addListener(controller.animatorListener);
        }
        // Both children repeat without limit, so the set's end callbacks arrive through
        // MaskAnimationController.cancel.
        controller.animatorSet.start();
    }
}
