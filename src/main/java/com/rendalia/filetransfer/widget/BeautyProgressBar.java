/*
 * A deprecated progress bar built on a FrameLayout. Its own background resource shows the full
 * track, and a child view stretched over the whole bar carries a second background. dispatchDraw
 * clips that child so it covers only the part right of the progress point, then draws a light
 * bitmap ending at that point, clipped to a capsule made of two end circles joined by a rectangle.
 * The bitmap is decoded at setup, recycled on detach and decoded again on attach if it is missing
 * or recycled.
 */
package com.rendalia.filetransfer.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.rendalia.filetransfer.AppResources;

/**
 * 数据传取完成进度条
 */
@Deprecated
class BeautyProgressBar extends FrameLayout {

    /**
     * Fraction of the child's width treated as done; dispatchDraw multiplies it by that width to
     * find the boundary x.
     */
    private float progress = 0;
    Paint bitmapPaint;
    Bitmap lightBitmap;

    /** 作为clip */
    private Path clipPath;
    View progressView;

    public BeautyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    private void setUp() {
        // A software layer keeps the path clips with Region.Op.UNION in dispatchDraw on the
        // software canvas.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        clipPath = new Path();

        // 完整颜色
        setBackgroundResource(AppResources.ft_progress_green);
        bitmapPaint = new Paint();
        bitmapPaint.setFilterBitmap(true);
        lightBitmap = BitmapFactory.decodeResource(getResources(), AppResources.ft_light);

        View view = new View(getContext());
        // -1 is MATCH_PARENT for both sides, so the child covers the whole bar before dispatchDraw
        // cuts it down.
        addView(view, new ViewGroup.LayoutParams(-1, -1));
        view.setBackgroundResource(AppResources.ft_progress_white);
        progressView = view;

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recycling on detach leaves the field null, so a view that is attached again needs a
        // fresh decode before it draws.
        if (lightBitmap == null || lightBitmap.isRecycled()) {
            lightBitmap = BitmapFactory.decodeResource(getResources(), AppResources.ft_light);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (lightBitmap != null) {
            // Frees the bitmap's pixels while the view is off screen; onAttachedToWindow decodes a
            // new one.
            lightBitmap.recycle();
            lightBitmap = null;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // 绘制未完成的白色区域
        canvas.save();
        // For example, progress 0.4 on a 300px child gives 120, so the clip keeps x 120 to the
        // right edge and the covering child shows only there.
        int leftRight = (int) (progress * progressView.getWidth());
        canvas.clipRect(leftRight, 0, getWidth(), getHeight());
        super.dispatchDraw(canvas);
        canvas.restore();
        // 在圆角范围内绘制进度处的光点
        canvas.save();
        clipPath.reset();
        clipPath.addCircle(getHeight() / 2, getHeight() / 2, getHeight() / 2, Path.Direction.CW);

        // The rectangle clip comes first and intersects the full canvas; the two circles are then
        // unioned onto it. For height 40 and width 300, the rectangle spans x 20 to 280 and the
        // circles sit at x 20 and x 280 with radius 20.
        canvas.clipRect(getHeight() / 2, 0, getWidth() - getHeight() / 2, getHeight());
        canvas.clipPath(clipPath, Region.Op.UNION);
        clipPath.reset();
        clipPath.addCircle(getWidth() - getHeight() / 2, getHeight() / 2, getHeight() / 2, Path.Direction.CW);
        canvas.clipPath(clipPath, Region.Op.UNION);

        // The bitmap's right edge sits on the progress x and its bottom on the bar's bottom.
        canvas.drawBitmap(lightBitmap, leftRight - lightBitmap.getWidth(), getHeight() - lightBitmap.getHeight(),
                bitmapPaint);
        canvas.restore();
    }

}
