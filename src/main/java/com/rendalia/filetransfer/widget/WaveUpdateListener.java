/*
 * Invalidates the WaveView on every frame; WaveView.onDraw computes the rings from the wall clock,
 * not from the animated value.
 */
package com.rendalia.filetransfer.widget;

import android.animation.ValueAnimator;

class WaveUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final WaveView waveView;

    WaveUpdateListener(WaveView waveView) {
	this.waveView = waveView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
	waveView.invalidate();
    }
}
