/*
 * Runnable that, when run, logs a message and starts its given Animation on the fragment's
 * externalRingFour view; the animation object is fixed at construction.
 */
package mobi.zennora.abc.ui.fragment;

import android.view.animation.Animation;

import org.dragonboy.alog.ALog;

class StartCircleAnimation implements Runnable
{
    final Animation animation;
    final MobileHotspotFragment fragment;

    StartCircleAnimation(MobileHotspotFragment mobilehotspotfragment, Animation animation1)
    {
        fragment = mobilehotspotfragment;
        animation = animation1;
    }

    public void run()
    {
        ALog.d("MobileHotspotFragment", 4, "mIvCircleTwo start");
        fragment.externalRingFour.startAnimation(animation);
    }
}
