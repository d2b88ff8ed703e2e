package com.rendalia.filetransfer.widget;

import android.animation.ValueAnimator;

class TabOffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final TabIndicatorView view;
    final float targetValue;

    TabOffsetUpdateListener(TabIndicatorView view, float targetValue) {
	this.view = view;
	this.targetValue = targetValue;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
	float newValue = (Float) animation.getAnimatedValue();
	view.offset = newValue;
	view.invalidate();
	// Clears the pending target only when the animated value equals it exactly, which happens on
	// the final frame.
	if (newValue == targetValue) {
	    view.pendingOffset = -1;
	}
    }

}
