/*
 * Stops the main screen's gift GIF as soon as the drawable reports a completed loop, whatever loop
 * count is passed in.
 */
package mobi.zennora.abc.ui.activity;

import pl.droidsonroids.gif.AnimationListener;

class GiftAdLoopListenerA implements AnimationListener {
    final GiftAdCallback parent;

    GiftAdLoopListenerA(GiftAdCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationCompleted(int times) {
        parent.activity.giftDrawable.stop();
    }
}
