/*
 * Maps animation progress t to 1 - (1 - t)^5, fast at first and easing into the end.
 */
package mobi.zennora.abc.ui.widget.layout;

import android.view.animation.Interpolator;

final class EaseOutQuintInterpolator implements Interpolator {
	@Override
	public float getInterpolation(float input) {
		input = input - 1f;
		return (input * (input * input * input * input) + 1);
	}
}
