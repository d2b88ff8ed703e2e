package mobi.zennora.abc.ui.widget.progressbar;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * This class passes each animated value on to the view as its current speed.
 */
class SpeedUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final CircleProgressBarView view;

    SpeedUpdateListener(CircleProgressBarView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Each frame's value goes through setSpeed, which clamps it to the max and invalidates the
        // view, so the bar redraws at every step. Null values are skipped.
        final Double newSpeed = (Double) valueAnimator.getAnimatedValue();
        if (newSpeed != null) {
            view.setSpeed(newSpeed);
        }
    }
}
