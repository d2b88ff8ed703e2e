/*
 * Runnable that, when run, writes a debug log line and starts the animation it was built with on
 * the fragment's externalRingOne view.
 */
package mobi.zennora.abc.ui.fragment;

import android.view.animation.Animation;

import org.dragonboy.alog.ALog;

class CircleTwoAnimRunnable implements Runnable {
    final MobileHotspotFragment fragment;
    final Animation animation;

    CircleTwoAnimRunnable(MobileHotspotFragment fragment, Animation animation) {
        this.fragment = fragment;
        this.animation = animation;
    }

    @Override
    public void run() {
        ALog.d("MobileHotspotFragment",
                4,
                "mIvCircleTwo start");
        // startAnimation replaces any animation already set on the view, so each run restarts the
        // animation from its start.
        fragment.externalRingOne
                .startAnimation(animation);
    }
}
