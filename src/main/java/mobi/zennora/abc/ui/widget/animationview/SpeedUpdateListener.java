/*
 * Pushes each animation frame's value into the speedometer through setSpeed, which clamps it and
 * redraws, and skips null values.
 */
package mobi.zennora.abc.ui.widget.animationview;

import com.nineoldandroids.animation.ValueAnimator;

class SpeedUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final SpeedometerView speedometer;

    SpeedUpdateListener(SpeedometerView speedometer) {
        this.speedometer = speedometer;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Float progress = (Float)animation.getAnimatedValue();
        if (progress != null) {
            this.speedometer.setSpeed(progress);
        }
    }
}
