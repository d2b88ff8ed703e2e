/*
 * Called on every frame of animateNumbers' second animator; it writes the current animated value
 * with a percent sign into the window's percentage label.
 */
package swift.mobi.dotc.boostball.widget;

import android.animation.ValueAnimator;

class PercentTextUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    PercentTextUpdateListener(BoostWindow boostWindow) {
        this.boostWindow = boostWindow;
    }

    private final BoostWindow boostWindow;

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        boostWindow.percentText.setText(String.valueOf(animation.getAnimatedValue()) + "%");
    }
}
