/*
 * Runs when BoostOverlay's four-phase animation ends. It holds the overlay's views, window
 * manager, context and two signal values, plays a one-second settle animation, then hands itself
 * to BoostResultListener. That listener reads these package-visible fields to remove the overlay
 * and show the result dialog.
 */
package mobi.zennora.abc.support;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ValueAnimator;

import org.dragonboy.util.AnimatorUtils;

final class OverlayEndListener extends AnimatorListenerAdapter
{
    /**
     * Package-visible so BoostResultListener and DialogCancelListener can reach the window, view,
     * context and values through this object.
     */
    final View panelView;
    final View rotateView;
    final View haloView;
    final WindowManager windowManager;
    final View overlayView;
    final Context context;
    /**
     * Strength comes from SignalBooster.queryStrength, and the percent from the connected access
     * point's RSSI; both are read before the overlay is added.
     */
    final int strength;
    final int signalPercent;

    OverlayEndListener(View panelView, View rotateView, View haloView, WindowManager windowManager, View overlayView, Context context, int strength, int signalPercent) {
        this.panelView = panelView;
        this.rotateView = rotateView;
        this.haloView = haloView;
        this.windowManager = windowManager;
        this.overlayView = overlayView;
        this.context = context;
        this.strength = strength;
        this.signalPercent = signalPercent;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        // The panel and halo shrink from 1.2 back to 1.0 over 1000 ms, undoing the overshoot of
        // phase one. The spinner's rotate has equal start and end values (79.92), so it holds that
        // angle for the same second.
        AnimatorSet scale = AnimatorUtils.playTogether(new AnimatorSet[] {
                AnimatorUtils.playTogether(new ValueAnimator[] {
                        AnimatorUtils.scale(1000, 1.2f, 1.0f,
                                new View[] {panelView}),
                        AnimatorUtils.rotate(1000, 639.36f / 8, 639.36f / 8,
                                new View[] { rotateView }) }),
                AnimatorUtils.playTogether(new ValueAnimator[] { AnimatorUtils
                        .scale(1000, 1.2f, 1.0f,
                                new View[] { haloView }), }) });

        // Attached before start, so the end callback cannot be missed.
        scale.addListener(new BoostResultListener(this));
        scale.start();
    }
}
