/*
 * Draws a circular progress gauge from two bitmaps: a foreground image drawn whole, and a
 * background image revealed as a pie wedge whose angle is speed / maxProgress * 360. Progress
 * changes normally go through animateProgress. That method runs a ValueAnimator that uses
 * DoubleEvaluator to interpolate Double values, and SpeedUpdateListener feeds each frame into
 * setSpeed, which clamps the value and invalidates the view. onSizeChanged records the size and
 * clears the cached centers, which onDraw then recomputes lazily. The wedge is made by drawing the
 * background into an offscreen layer, then drawing an arc-shaped mask bitmap over it with a DST_IN
 * paint.
 */
package mobi.zennora.abc.ui.widget.progressbar;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.nineoldandroids.animation.ValueAnimator;

import java.lang.ref.WeakReference;

import mobi.zennora.deluxe.R;
import mobi.zennora.core.ItemLayoutStyleable;

import org.dragonboy.alog.ALog;
import org.dragonboy.util.DisplayUtils;

/**
 * 显示加载进度
 */
public class CircleProgressBarView extends View {


    /**
     * Max value for progress.
     */
    private double maxProgress = 100.0d;
    /**
     * Current value for progress.
     */
    private double speed = 0.0d;


    /**
     * DST_IN keeps destination pixels only where the source is opaque, so drawing the arc mask
     * with it crops the background already drawn in the layer.
     */
    private static final Xfermode DST_IN_XFERMODE = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    private Bitmap foregroundBitmap;
    private Bitmap backgroundBitmap;
    private Paint fillPaint;
    private Paint bitmapPaint;
    /**
     * Cached bitmap sizes used for centering; they are refreshed whenever the matching bitmap is
     * replaced.
     */
    private int foregroundWidth = 0;
    private int foregroundHeight = 0;

    private int backgroundWidth = 0;
    private int backgroundHeight = 0;
    private float dimension;
    private float scale;
    /**
     * Holds the mask bitmap from the previous frame, so that it can be recycled before the next
     * one is allocated.
     */
    private WeakReference<Bitmap> cachedBitmap;
    private int viewWidth;
    private int viewHeight;

    public CircleProgressBarView(Context context) {
        super(context);

        initResources();
    }

    public CircleProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Index 0 is the max progress and index 1 the initial progress.
        TypedArray typedArray = context.getTheme()
                .obtainStyledAttributes(attrs, ItemLayoutStyleable.CircleProgressBarView, 0, 0);

        try {
            setMaxProgress(typedArray.getFloat(0, 100.0f));

            float speed = typedArray.getFloat(
                    1,
                    0.0f
            );

            // Max is set first so that the initial value is clamped against the attribute max; the
            // animation starts from the current speed of 0.
            animateProgress(speed, 1500, 100);
        } finally {
            // Runs even when setMaxProgress throws for a non-positive max.
            typedArray.recycle();
        }

        initResources();
    }

    public double getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(double maxProgress) {
        // Zero is rejected because drawProgress divides by the max.
        if (maxProgress <= 0.0d) {
            throw new IllegalArgumentException("Non-positive value specified as max progress.");
        }

        this.maxProgress = maxProgress;
        invalidate();
    }


    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        // Only the upper bound is clamped; each call triggers a redraw.
        this.speed = speed > maxProgress ? maxProgress : speed;
        invalidate();
    }

    /**
     * Animate progress change.
     *
     * @param speed    new progress
     * @param duration animation duration
     * @param delay    animation delay
     * @return object which can be used to cancel animation.
     */
    @TargetApi(11)
    public ValueAnimator animateProgress(double speed, long duration, long delay) {
        // For example, with max 100 a request of 150 animates to 100; the start value is the
        // current speed, so a new animation continues from where the bar is.
        double realSpeed = speed > this.maxProgress ? this.maxProgress : speed;
        // ofObject with DoubleEvaluator is needed because the values are boxed Doubles, which
        // SpeedUpdateListener casts back.
        final ValueAnimator valueAnimator = ValueAnimator.ofObject(
                new DoubleEvaluator(this),
                getSpeed(),
                realSpeed
        );
        valueAnimator.setDuration(duration);
        valueAnimator.setStartDelay(delay);

        valueAnimator.addUpdateListener(new SpeedUpdateListener(this));
        valueAnimator.start();

        return valueAnimator;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        float scale = this.scale;
        initCanvasCenter(canvas);
        initOvalCenter(canvas);
        canvas.drawColor(0);

        // The foreground is drawn first, and the masked background layer is composited over it.
        drawForeground(canvas, scale);
        drawProgress(canvas, scale);
    }


    /**
     * Computed lazily from the view size and reset to null in onSizeChanged.
     */
    private Point canvasCenter;
    private Point ovalCenter;

    private void initCanvasCenter(Canvas canvas) {
        if (canvasCenter == null) {
            // At scale 1 the rectangle is the full view, so the center is half the size,
            // truncated: a 201x150 view gives (100,75).
            RectF oval = createOvalRect(canvas, 1);

            canvasCenter = new Point();
            canvasCenter.x = (int) oval.centerX();
            canvasCenter.y = (int) oval.centerY();

            ALog.d("TB_CircleProgressBarView", 4, "oval:" + oval.toString());
            ALog.d("TB_CircleProgressBarView", 4, "mCanvasCenter:" + canvasCenter.toString());
        }
    }

    private void initOvalCenter(Canvas canvas) {
        if (ovalCenter == null) {
            RectF oval = createOvalRect(canvas, 1);

            ovalCenter = new Point();
            ovalCenter.x = (int) oval.centerX();
            ovalCenter.y = (int) oval.centerY();
        }
    }

    private RectF createOvalRect(Canvas canvas, float scale) {
        int width = viewWidth;
        int height = viewHeight;

        return new RectF(
                0,
                0,
                width * scale,
                height * scale
        );
    }

    /**
     * Draw foreground.
     *
     * @param canvas canvas
     */
    private void drawForeground(Canvas canvas, float scale) {
        if (canvasCenter == null) {
            initCanvasCenter(canvas);
        }

        // Centers the bitmap: with center x 100, bitmap width 80 and scale 1, left is 60.
        int left = (int) (canvasCenter.x - (float) foregroundWidth * scale / 2);
        int top = (int) (canvasCenter.y - (float) foregroundHeight * scale / 2);

        Matrix matrix = new Matrix();
        // Scaling before translating keeps the offset in unscaled view pixels.
        matrix.postScale(scale, scale);
        matrix.postTranslate(left, top);

        canvas.drawBitmap(foregroundBitmap, matrix, fillPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewHeight = h;
        viewWidth = w;
        // Forces the next draw to recompute both centers for the new size.
        canvasCenter = null;
        ovalCenter = null;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Draw progress arc.
     *
     * @param canvas canvas
     */
    private void drawProgress(Canvas canvas, float scale) {
        if (canvasCenter == null) {
            initCanvasCenter(canvas);
        }

        // For example, speed 25 with max 100 gives a 90 degree sweep.
        final float sweepAngle = (float) (getSpeed() / getMaxProgress() * 360d);
        // The offscreen layer confines the DST_IN masking to the background drawn inside it;
        // restoreToCount in finally composites the layer back even if drawing fails.
        final int layerId = canvas.saveLayer(
                0,
                0,
                getWidth(),
                getHeight(),
                null,
                Canvas.MATRIX_SAVE_FLAG |
                        Canvas.CLIP_SAVE_FLAG |
                        Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                        Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                        Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        try {
            int left = (int) (canvasCenter.x - (float) backgroundWidth * scale / 2);
            int top = (int) (canvasCenter.y - (float) backgroundHeight * scale / 2);

            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            matrix.postTranslate(left, top);

            canvas.drawBitmap(backgroundBitmap, matrix, fillPaint);


            // 在这个对象上绘制出即将被剪下的图
            float r = Math.max(ovalCenter.y, getWidth() / 2);
            RectF oval = createOvalRect(canvas, 1);
            oval.top = ovalCenter.y - r;
            oval.bottom = ovalCenter.y + r;
            final int width = (int) oval.width();
            final int height = (int) oval.height();
            Bitmap bmp;
            if (cachedBitmap != null) {
                bmp = cachedBitmap.get();
            } else {
                bmp = null;
            }

            // The previous frame's mask is freed before a new one is allocated; the weak reference
            // may already be cleared, giving null.
            if (bmp != null) {
                bmp.recycle();
            }

            bmp = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            cachedBitmap = new WeakReference<Bitmap>(bmp);
            Canvas bmpCanvas = new Canvas(bmp);

            // 绘制目标图，即需要裁剪的图
            final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xFF000000);
            paint.setStyle(Paint.Style.FILL);

            // Angles run clockwise from 3 o'clock, so 90 is the bottom. At zero the sweep is 0 and
            // nothing of the background shows. Otherwise the arc starts 15 degrees earlier (45 / 3
            // in integer math) and sweeps 15 more, so speed 25 covers 75 to 180 degrees.
            if (getSpeed() == 0) {
                bmpCanvas.drawArc(oval, 90, sweepAngle,
                        true, fillPaint);
            } else {
                bmpCanvas.drawArc(oval, 90 - 45 / 3, sweepAngle + 45 / 3,
                        true, fillPaint);
            }

            final Matrix m = new Matrix();
            matrix.postTranslate(0f, 0f);
            // Drawn with the DST_IN paint at the identity matrix, this keeps background pixels
            // only where the arc was filled.
            canvas.drawBitmap(bmp, m, bitmapPaint);
        } catch (Exception e) {
            System.gc();
            ALog.e("TB_CircleProgressBarView", 4,
                    String.format("Failed to draw, Id :: %s. Error occurred :: %s",
                            getId(), e.toString()));
        } finally {
            canvas.restoreToCount(layerId);
        }
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    private void initResources() {
        // Hardware layers exist from API 11 onward; they are skipped in edit mode for the layout
        // preview.
        if (Build.VERSION.SDK_INT >= 11 && !isInEditMode()) {
            // Draw through a hardware layer
            setLayerType(LAYER_TYPE_HARDWARE, null);
        }

        // These are the defaults; CircleFrameView replaces them through the two setters when its
        // attributes give resource ids.
        foregroundBitmap = BitmapFactory.decodeResource(
                getResources(),
                R.drawable.icon_fg_safety
        );

        backgroundBitmap = BitmapFactory.decodeResource(
                getResources(),
                R.drawable.icon_bg_safety
        );

        foregroundWidth = foregroundBitmap.getWidth();
        foregroundHeight = foregroundBitmap.getHeight();

        backgroundWidth = backgroundBitmap.getWidth();
        backgroundHeight = backgroundBitmap.getHeight();

        // Used only for the mask, so its transfer mode is DST_IN.
        bitmapPaint = new Paint(Paint.DITHER_FLAG);
        bitmapPaint.setFilterBitmap(false);
        bitmapPaint.setXfermode(DST_IN_XFERMODE);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        dimension = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                0,
                getResources().getDisplayMetrics()
        );
        ALog.i("TB_CircleProgressBarView", 4, "screenHeight:" + DisplayUtils.getScreenHeight(getContext()));
        // A fixed scale of 1 draws every bitmap at its natural size.
        scale = 1.0f;
        dimension *= scale;
    }

    /**
     * Replaces the bitmap drawn whole, and its size used for centering; nothing is invalidated
     * here, so the change shows on the next draw.
     */
    public void setIndeterminateDrawable(int resId) {
        this.foregroundBitmap = BitmapFactory.decodeResource(
                getResources(),
                resId
        );
        foregroundWidth = foregroundBitmap.getWidth();
        foregroundHeight = foregroundBitmap.getHeight();
    }

    /**
     * Replaces the bitmap revealed by the progress arc, together with its size.
     */
    public void setProgressDrawable(int resId) {
        this.backgroundBitmap = BitmapFactory.decodeResource(
                getResources(),
                resId
        );
        backgroundWidth = backgroundBitmap.getWidth();
        backgroundHeight = backgroundBitmap.getHeight();
    }
}
