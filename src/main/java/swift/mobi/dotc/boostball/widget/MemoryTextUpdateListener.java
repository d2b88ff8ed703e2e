/*
 * Called on every frame of animateNumbers' first animator; it writes the current animated value
 * with an M suffix into the window's available-memory label.
 */
package swift.mobi.dotc.boostball.widget;

import android.animation.ValueAnimator;

class MemoryTextUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    MemoryTextUpdateListener(BoostWindow boostWindow) {
        this.boostWindow = boostWindow;
    }

    private final BoostWindow boostWindow;

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        boostWindow.availableMemoryText.setText(String.valueOf(animation.getAnimatedValue()) + "M");
    }
}
