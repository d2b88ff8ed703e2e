/*
 * Stops the main screen's gift GIF once the drawable reports a completed loop; the loop count
 * passed in is not read.
 */
package mobi.zennora.abc.ui.activity;

import pl.droidsonroids.gif.AnimationListener;

class GiftAdLoopListenerB implements AnimationListener {
    final GiftAdCallback parent;

    GiftAdLoopListenerB(GiftAdCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationCompleted(int times) {
        parent.activity.giftDrawable.stop();
    }
}
