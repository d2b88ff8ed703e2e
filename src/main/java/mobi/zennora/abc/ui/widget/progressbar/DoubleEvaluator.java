package mobi.zennora.abc.ui.widget.progressbar;

import com.nineoldandroids.animation.TypeEvaluator;

/**
 * This evaluator can be used to perform type interpolation between double values.
 */
class DoubleEvaluator implements TypeEvaluator {

    final CircleProgressBarView view;

    DoubleEvaluator(CircleProgressBarView view) {
        this.view = view;
    }

    /**
     * This function returns the result of linearly interpolating the start and end values, with
     * <code>fraction</code> representing the proportion between the start and end values. The
     * calculation is a simple parametric calculation: <code>result = x0 + t * (x1 - x0)</code>,
     * where <code>x0</code> is <code>startValue</code>, <code>x1</code> is <code>endValue</code>,
     * and <code>t</code> is <code>fraction</code>.
     *
     * @param fraction   The fraction from the starting to the ending values
     * @param startValue The start value; should be of type <code>Double</code>
     * @param endValue   The end value; should be of type <code>Double</code>
     * @return A linear interpolation between the start and end values, given the
     * <code>fraction</code> parameter.
     */
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be Double. Any other type throws ClassCastException, and a null start
        // fails when it is unboxed in interpolate.
        Double startInt = (Double) startValue;
        double endInt = (Double) endValue;
        return interpolate(fraction, startInt, endInt);
    }

    /**
     * This function returns the result of linearly interpolating the start and end values, with
     * <code>fraction</code> representing the proportion between the start and end values. The
     * calculation is a simple parametric calculation: <code>result = x0 + t * (x1 - x0)</code>,
     * where <code>x0</code> is <code>startValue</code>, <code>x1</code> is <code>endValue</code>,
     * and <code>t</code> is <code>fraction</code>.
     *
     * @param t          The fraction from the starting to the ending values
     * @param startValue The start value.
     * @param endValue   The end value.
     * @return A linear interpolation between the start and end values, given the
     * <code>fraction</code> parameter.
     */
    public Double interpolate(float t, Double startValue, Double endValue) {
        // t 0.5 from 20 to 80 gives 50. t is not clamped, so an interpolator that overshoots 0 to
        // 1 yields values outside the range, and setSpeed clamps only the upper end.
        return startValue + t * (endValue - startValue);
    }

}
