package com.cytalor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view drawn with rounded corners (radius 8 dp), used for game icons and banners.
 */
public class RoundedCornersImage extends ImageView {
	private final Path clipPath = new Path();
	private final RectF bounds = new RectF();
	private float radius;

	public RoundedCornersImage(Context context) {
		super(context);
		init();
	}

	public RoundedCornersImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public RoundedCornersImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		radius = 8 * getResources().getDisplayMetrics().density;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		bounds.set(0, 0, getWidth(), getHeight());
		clipPath.reset();
		clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
		int save = canvas.save();
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
		canvas.restoreToCount(save);
	}
}
