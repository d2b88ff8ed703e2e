/*
 * Draws a capsule-shaped progress track on a plain View. The full track is drawn in a background
 * gradient, the same track is drawn again in a progress gradient clipped to the done part, and
 * then a light bitmap is drawn with its right edge at the progress point. setProgress stores the
 * fraction and invalidates, and onDraw turns it into an x position by multiplying by the width.
 * The gradients are built at the first draw from the height at that time. The bitmap is decoded at
 * setup, recycled on detach and decoded again on attach.
 */
package com.rendalia.filetransfer.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.rendalia.filetransfer.AppResources;

/**
 * 文件传输进度条
 */
public class BeautyProgressBarEx extends View {

    /**
     * Done fraction; it is not clamped here, and onDraw multiplies it by the view width.
     */
    private float progress = 0;

    /** 作为clip */
    private Path clipPath;
    private Bitmap lightBitmap;
    private Paint bitmapPaint;
    private Paint fillPaint;
    private LinearGradient progressGradient;
    private LinearGradient backgroundGradient;

    public BeautyProgressBarEx(Context context, AttributeSet attrs) {
	super(context, attrs);
	setUp();
    }

    public BeautyProgressBarEx(Context context) {
	super(context);
	setUp();
    }

    private void setUp() {
	// A software layer keeps drawLight's UNION path clips on the software canvas.
	setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	fillPaint = new Paint();
	fillPaint.setAntiAlias(true);

	clipPath = new Path();
	bitmapPaint = new Paint();
	bitmapPaint.setFilterBitmap(true);
	lightBitmap = BitmapFactory.decodeResource(getResources(), AppResources.ft_light);

    }

    /**
     * For example, 0.25 on a 400px-wide bar puts the boundary at x=100 on the next draw.
     */
    public void setProgress(float progress) {
	this.progress = progress;
	invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
	super.onAttachedToWindow();
	// Only null is checked, because onDetachedFromWindow nulls the field right after recycling.
	if (lightBitmap == null) {
	    lightBitmap = BitmapFactory.decodeResource(getResources(), AppResources.ft_light);
	}
    }

    @Override
    protected void onDetachedFromWindow() {
	super.onDetachedFromWindow();
	if (lightBitmap != null) {
	    lightBitmap.recycle();
	    lightBitmap = null;
	}
    }

    /**
     * Each gradient is built once and spans 0 to the height at the first draw; later size changes
     * do not rebuild it.
     */
    private void ensureGradients() {
	if (progressGradient == null) {
	    // The gradient runs vertically, and REPEAT tiles it outside 0 to height.
	    progressGradient = new LinearGradient(0f, 0f, 0f, getHeight(), 0xff3eb6aa, 0xff008074, Shader.TileMode.REPEAT);
	}
	if (backgroundGradient == null) {
	    backgroundGradient = new LinearGradient(0f, 0f, 0f, getHeight(), 0xffe5e5e5, 0xffa9a9a9, Shader.TileMode.REPEAT);
	}
    }

    @Override
    protected void onDraw(Canvas canvas) {
	super.onDraw(canvas);
	ensureGradients();
	// The boundary is truncated to whole pixels.
	int leftRight = (int) (progress * getWidth());

	// The background track covers the full width first, so the progress track painted next lies on
	// top of it.
	fillPaint.setShader(backgroundGradient);
	drawTrack(canvas);

	fillPaint.setShader(progressGradient);
	// 绘制已完成部分
	canvas.save();
	// Clipping to 0..leftRight keeps the rounded left cap of the progress track and cuts it at the
	// boundary.
	canvas.clipRect(0, 0, leftRight, getHeight());
	drawTrack(canvas);
	canvas.restore();

	drawLight(canvas, leftRight);

    }

    /**
     * 绘制两端为半圆的轨道
     */
    private void drawTrack(Canvas canvas) {
	// For height 30, halfH is 15, the caps are centred at x=15 and x=width-15 with radius 15, and
	// the rectangle fills the space between them.
	final int halfH = getHeight() / 2;
	canvas.drawCircle(halfH, halfH, halfH, fillPaint);
	canvas.drawCircle(getWidth() - halfH, halfH, halfH, fillPaint);
	canvas.drawRect(halfH, 0, getWidth() - halfH, getHeight(), fillPaint);
    }

    /**
     * 在圆角范围内绘制进度处的光点
     */
    private void drawLight(Canvas canvas, int leftRight) {
	canvas.save();
	clipPath.reset();
	clipPath.addCircle(getHeight() / 2, getHeight() / 2, getHeight() / 2, Path.Direction.CW);

	// The rectangle intersects the current clip first, and the two end circles are then unioned,
	// so the light shows only inside the capsule.
	canvas.clipRect(getHeight() / 2, 0, getWidth() - getHeight() / 2, getHeight());
	canvas.clipPath(clipPath, Region.Op.UNION);
	clipPath.reset();
	clipPath.addCircle(getWidth() - getHeight() / 2, getHeight() / 2, getHeight() / 2, Path.Direction.CW);
	canvas.clipPath(clipPath, Region.Op.UNION);

	// The bitmap's right edge is at leftRight and its bottom is aligned to the bottom of the view.
	canvas.drawBitmap(lightBitmap, leftRight - lightBitmap.getWidth(), getHeight() - lightBitmap.getHeight(),
		bitmapPaint);
	canvas.restore();
    }

}
