/*
 * Forwards the radar view's rotation animation events to the listener stored on RadarView, always
 * with a null animator argument. The end event also switches the view to its finished state before
 * forwarding.
 */
package com.elneren.maxlibrary.view;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

class RadarAnimationListener implements ViewPropertyAnimatorListener {

    final RadarView radarView;


    RadarAnimationListener(RadarView radarView) {
        this.radarView = radarView;
    }

    @Override
    public void onAnimationStart(View view) {
        if (radarView.animatorListener != null) {
            radarView.animatorListener.onAnimationStart(null);
        }
    }

    @Override
    public void onAnimationEnd(View view) {
        // Runs before the forwarded callback, so the outer listener already sees the success
        // image.
        radarView.setViewState(false);

        if (radarView.animatorListener != null) {
            radarView.animatorListener.onAnimationEnd(null);
        }
    }

    @Override
    public void onAnimationCancel(View view) {
        if (radarView.animatorListener != null) {
            radarView.animatorListener.onAnimationCancel(null);
        }
    }

}
