/*
 * Stops the activity's GIF drawable when a loop completes, so it plays one loop and then stops.
 */
package mobi.zennora.abc.ui.activity;

import pl.droidsonroids.gif.AnimationListener;

class MainGifAnimationListener implements AnimationListener {

	final MainActivity activity;
	MainGifAnimationListener(MainActivity instance) {
		this.activity=instance;
	}

	@Override
	public void onAnimationCompleted(int loopNumber) {
		activity.giftDrawable.stop();
	}
}
