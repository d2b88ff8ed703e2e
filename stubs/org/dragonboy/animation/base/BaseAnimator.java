// Stands in for the maker's utility library org.dragonboy (not served), written from its callers.
package org.dragonboy.animation.base;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;

/**
 * A view animation on nineoldandroids. A subclass fills getAnimatorSet() in buildAnimation for the
 * target view; the set runs for the duration given (1000 ms unless set), after the start delay.
 */
public abstract class BaseAnimator {

    public static final long DURATION = 1000L;

    private final AnimatorSet animatorSet = new AnimatorSet();
    private long duration = DURATION;

    /** Adds this animation's animators for view to getAnimatorSet(). */
    public abstract void buildAnimation(View view);

    public AnimatorSet getAnimatorSet() {
        return animatorSet;
    }

    /** The set with its duration applied, to run or to place in a larger set. */
    public Animator getAnimator() {
        animatorSet.setDuration(duration);
        return animatorSet;
    }

    public BaseAnimator setTarget(View target) {
        buildAnimation(target);
        animatorSet.setDuration(duration);
        return this;
    }

    public BaseAnimator setDuration(long duration) {
        this.duration = duration;
        animatorSet.setDuration(duration);
        return this;
    }

    public BaseAnimator setStartDelay(long delay) {
        animatorSet.setStartDelay(delay);
        return this;
    }

    public BaseAnimator setListener(Animator.AnimatorListener listener) {
        animatorSet.addListener(listener);
        return this;
    }

    public void start() {
        animatorSet.setDuration(duration);
        animatorSet.start();
    }
}
