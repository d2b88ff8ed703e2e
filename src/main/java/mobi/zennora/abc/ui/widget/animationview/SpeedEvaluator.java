/*
 * Linearly interpolates the speedometer's animated value, so fraction 0.25 from 0 to 80 yields 20.
 */
package mobi.zennora.abc.ui.widget.animationview;

import com.nineoldandroids.animation.TypeEvaluator;

class SpeedEvaluator implements TypeEvaluator {

    final SpeedometerView speedometer;

    SpeedEvaluator(SpeedometerView speedometer) {
        this.speedometer = speedometer;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // The casts rely on Float start and end values, which is what animateSpeed supplies.
        Float progressFrom = (Float)startValue;
        Float progressTo = (Float)endValue;
        return interpolate(fraction, progressFrom, progressTo);
    }

    public Float interpolate(float fraction, Float v1, Float v2) {
        return v1 + (v2 - v1) * fraction;
    }
}
