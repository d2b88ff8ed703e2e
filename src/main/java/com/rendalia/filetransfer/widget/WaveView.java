/*
 * Draws a grid of thin lines below a top margin and, while running, a set of rings expanding from
 * the centre. start sets running and starts a long, endlessly repeating ValueAnimator whose only
 * job is to invalidate the view each frame. onDraw works out each ring's size from the wall-clock
 * time since startTime. stop clears running and cancels the animator, and detaching also cancels
 * it.
 */
package com.rendalia.filetransfer.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class WaveView extends View {

    /**
     * Length in ms of one ring's growth from nothing to double size.
     */
    final static int WAVE_DURATION = 3500;

    /**
     * Rings start WAVE_DURATION/waveCount apart, which is 350 ms with 10 rings.
     */
    int waveCount = 10;
    Paint ringPaint;
    Paint gridPaint;
    int lineWidth;
    int gridStep;
    int gridTop;

    RadialGradient waveGradient;
    Paint dotPaint;
    float dotRadius;

    DecelerateInterpolator interpolator = new DecelerateInterpolator();
    ValueAnimator animator;
    /**
     * 0 means not set yet; the first running draw stores the current time, so resetStartTime makes
     * the rings start over.
     */
    long startTime;
    boolean running;

    public WaveView(Context context, AttributeSet attrs) {
	super(context, attrs);
	init();
    }

    public WaveView(Context context) {
	super(context);

	init();
    }

    private void init() {
	setLayerType(LAYER_TYPE_HARDWARE, null);
	gridPaint = new Paint();
	gridPaint.setColor(0xff0da395);
	// 1.5dp in pixels, rounded.
	lineWidth = (int) (1.5 * getResources().getDisplayMetrics().density + .5);
	gridStep = (int) (16 * getResources().getDisplayMetrics().density + .5f);
	gridTop = (int) (48 * getResources().getDisplayMetrics().density + .5f);

	ringPaint = new Paint();
	ringPaint.setAntiAlias(true);

	dotPaint = new Paint();
	dotPaint.setColor(0xff51ecd4);
	dotPaint.setAntiAlias(true);
	dotRadius = 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    public void resetStartTime() {
	startTime = 0;
    }

    public void stop() {
	running = false;
	invalidate();
	if (animator != null) {
	    animator.cancel();
	}
    }

    public void start() {
	running = true;
	//每秒40帧
	ValueAnimator.setFrameDelay(25);
	// One hour from 0 to Integer.MAX_VALUE, repeated forever. The value is never read; the
	// animator only drives redraws.
	animator = ValueAnimator.ofInt(0, Integer.MAX_VALUE);
	animator.setDuration(3600000);
	animator.addUpdateListener(new WaveUpdateListener(this));

	animator.setRepeatCount(ValueAnimator.INFINITE);
	animator.setRepeatMode(ValueAnimator.RESTART);
	animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
	super.onDetachedFromWindow();
	if (animator != null && animator.isStarted()) {
	    animator.cancel();
	}
    }

    @Override
    protected void onDraw(Canvas canvas) {
	super.onDraw(canvas);
	drawGrid(canvas);
	if (running) {
	    if (startTime == 0) {
		startTime = System.currentTimeMillis();
	    }
	    if (waveGradient == null) {
		// Built once, at the first running draw, from the size at that time; MIRROR reflects it
		// beyond the radius.
		waveGradient = new RadialGradient(getWidth() / 2, getHeight() / 2, getWidth() / 2, new int[] { 0x00000000,
			0x1FFFFFFF, 0x3FFFFFFF }, new float[] { 0, 0.85f, 1 }, Shader.TileMode.MIRROR);
		ringPaint.setShader(waveGradient);
	    }
	    long now = System.currentTimeMillis() - startTime;

	    // 3500 / 10 = 350 ms between ring starts.
	    int waveDuration = WAVE_DURATION / waveCount;
	    for (int i = 0; i < waveCount; i++) {
		// Ring i lags by 350*i ms. With now=1000, ring 2 has start 300, while ring 3 has -50 and
		// ends the draw. Lags grow with i, so every later ring would also be negative.
		long start = (now - waveDuration * i) % WAVE_DURATION;
		if (start < 0) {
		    return;
		}
		canvas.save();
		// Scale grows from 0 to 2 with deceleration. Alpha (1 - scale/2)*255 fades from 255 to 0,
		// and at full scale the radius equals the width.
		float scaleDouble = 2 * interpolator.getInterpolation(start * 1f / WAVE_DURATION);
		canvas.scale(scaleDouble, scaleDouble, getWidth() / 2, getHeight() / 2);
		ringPaint.setAlpha((int) ((1 - scaleDouble / 2) * 255));
		canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, ringPaint);
		canvas.restore();
	    }
	}
    }

    private void drawGrid(Canvas canvas) {
	canvas.save();
	// Clipping keeps the grid to the area from gridTop down.
	canvas.clipRect(0, gridTop, getWidth(), getHeight());
	int step = gridStep;
	int line = lineWidth;
	int width = getWidth();
	int height = getHeight();
	// Vertical lines every gridStep pixels, each lineWidth wide; the loop below draws horizontal
	// ones the same way.
	for (int i = 0; i < width; i += step) {
	    canvas.drawRect(i, 0, i + line, height, gridPaint);
	}
	for (int i = 0; i < height; i += step) {
	    canvas.drawRect(0, i, width, i + line, gridPaint);
	}
	canvas.restore();
    }
}
