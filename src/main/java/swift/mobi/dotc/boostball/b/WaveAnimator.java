/*
 * Drives a BoostBallView's water fill. animateTo builds a set that raises the water level and the
 * percentage from zero to a target over 1.5 seconds while the wave shifts endlessly;
 * startAnimation runs that set. animateTo must come first, or startAnimation only turns on the
 * wave flag. Callbacks in components get onComplete when the set ends.
 */
package swift.mobi.dotc.boostball.b;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

import swift.mobi.dotc.boostball.component.Callback;
import swift.mobi.dotc.boostball.widget.BoostBallView;

public class WaveAnimator {
	private BoostBallView ballView;
	private AnimatorSet animatorSet;
	/**
	 * Package-private so WaveAnimationListener can read it; nothing in this class adds entries.
	 */
	List<Callback> components;
	
	public WaveAnimator(BoostBallView ballView) {
		this.ballView = ballView;
		components = new ArrayList<Callback>();
	}
	
	public void startAnimation() {
		this.ballView.setShowWave(true);
		if (animatorSet != null) {
			animatorSet.start();
		}
	}
	
	public void stopAnimation() {
		// Cancels only a set that is actually running, so calling this before animateTo or twice
		// in a row does nothing.
		if (animatorSet != null && animatorSet.isRunning() && animatorSet.isStarted()) {
			animatorSet.cancel();
		}
	}
	
	public void animateTo(int usedPercentage) {
		List<Animator> animators = new ArrayList<Animator>();
		  
		// Example: usedPercentage 65 animates waterLevelRatio from 0 to 0.65 and memoryPercentage
		// from 0 to 65. ObjectAnimator calls setters named after each property, such as
		// setWaterLevelRatio(float).
		ObjectAnimator waterLevelAnim = ObjectAnimator.ofFloat(ballView, "waterLevelRatio", 0f,
				usedPercentage / 100f);
		waterLevelAnim.setDuration(1500);
		waterLevelAnim.setInterpolator(new AccelerateInterpolator());
		animators.add(waterLevelAnim);
		
		ObjectAnimator percentageAnim = ObjectAnimator.ofInt(ballView, "memoryPercentage", 0, usedPercentage);
		percentageAnim.setDuration(1500);
		percentageAnim.setInterpolator(new AccelerateInterpolator());
		animators.add(percentageAnim);
		
		ObjectAnimator waveShiftAnim = ObjectAnimator.ofFloat(ballView, "waveShiftRatio", 0f,
				1f);
		// Repeats with no end, one shift cycle per second.
		waveShiftAnim.setRepeatCount(ValueAnimator.INFINITE);
		waveShiftAnim.setDuration(1000);
		waveShiftAnim.setInterpolator(new LinearInterpolator());
		animators.add(waveShiftAnim);

		animatorSet = new AnimatorSet();
		animatorSet.playTogether(animators);
		animatorSet.addListener(new WaveAnimationListener(this));
	}
}
