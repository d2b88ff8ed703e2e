// Stands in for the maker's utility library org.dragonboy (not served), written from its callers.
package org.dragonboy.util;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

/**
 * Property animations on nineoldandroids. scale, fade and rotate each give one ValueAnimator that
 * moves the property of every given view from one value to another; playTogether and
 * playSequentially group animators into an AnimatorSet.
 */
public final class AnimatorUtils {

    private static final int SCALE = 0;
    private static final int ALPHA = 1;
    private static final int ROTATION = 2;

    private AnimatorUtils() {
    }

    public static ValueAnimator scale(long duration, float from, float to, View[] views) {
        return animate(duration, from, to, views, SCALE);
    }

    public static ValueAnimator fade(long duration, float from, float to, View[] views) {
        return animate(duration, from, to, views, ALPHA);
    }

    /** Rotation in degrees. */
    public static ValueAnimator rotate(long duration, float from, float to, View[] views) {
        return animate(duration, from, to, views, ROTATION);
    }

    public static AnimatorSet playTogether(Animator[] animators) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        return set;
    }

    public static AnimatorSet playSequentially(Animator[] animators) {
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(animators);
        return set;
    }

    public static void setAlpha(View view, float alpha) {
        ViewHelper.setAlpha(view, alpha);
    }

    private static ValueAnimator animate(long duration, float from, float to, View[] views, int property) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new ViewUpdater(views, property));
        return animator;
    }

    private static final class ViewUpdater implements ValueAnimator.AnimatorUpdateListener {
        private final View[] views;
        private final int property;

        ViewUpdater(View[] views, int property) {
            this.views = views;
            this.property = property;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float value = (Float) animation.getAnimatedValue();
            for (View view : views) {
                if (view == null) {
                    continue;
                }
                switch (property) {
                    case SCALE:
                        ViewHelper.setScaleX(view, value);
                        ViewHelper.setScaleY(view, value);
                        break;
                    case ALPHA:
                        ViewHelper.setAlpha(view, value);
                        break;
                    default:
                        ViewHelper.setRotation(view, value);
                        break;
                }
            }
        }
    }
}
