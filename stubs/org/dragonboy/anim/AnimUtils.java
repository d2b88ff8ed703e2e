// Stands in for the maker's utility library org.dragonboy (not served), written from its callers.
package org.dragonboy.anim;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

/**
 * Property animations on nineoldandroids: translationY and alpha each give one ValueAnimator that
 * moves the property of every given view; playTogether groups them into an AnimatorSet.
 */
public final class AnimUtils {

    private AnimUtils() {
    }

    /** Vertical offset in pixels. */
    public static ValueAnimator translationY(long duration, float from, float to, View[] views) {
        return animate(duration, from, to, views, true);
    }

    public static ValueAnimator alpha(long duration, float from, float to, View[] views) {
        return animate(duration, from, to, views, false);
    }

    public static AnimatorSet playTogether(Animator[] animators) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        return set;
    }

    private static ValueAnimator animate(long duration, float from, float to, View[] views, boolean translation) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new ViewUpdater(views, translation));
        return animator;
    }

    private static final class ViewUpdater implements ValueAnimator.AnimatorUpdateListener {
        private final View[] views;
        private final boolean translation;

        ViewUpdater(View[] views, boolean translation) {
            this.views = views;
            this.translation = translation;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float value = (Float) animation.getAnimatedValue();
            for (View view : views) {
                if (view == null) {
                    continue;
                }
                if (translation) {
                    ViewHelper.setTranslationY(view, value);
                } else {
                    ViewHelper.setAlpha(view, value);
                }
            }
        }
    }
}
