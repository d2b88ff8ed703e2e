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
	// Clears the pending target on the final frame, when the animated fraction reaches its end.
	if (animation.getAnimatedFraction() >= 1f) {
	    view.pendingOffset = -1;
	}
    }

}
