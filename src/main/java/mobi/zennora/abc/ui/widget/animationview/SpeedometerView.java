/*
 * Draws a speed dial made of a scale bitmap centred in the view and a pointer bitmap rotated by
 * speed relative to maxSpeed. The setters clamp speed to the maximum and invalidate, and
 * animateSpeed drives setSpeed frame by frame through a value animator. onDraw lazily computes the
 * centre from the size recorded in onSizeChanged, then draws the scale and then the pointer in its
 * own layer. Bitmaps, paints and the scale factor are prepared once in init.
 */
package mobi.zennora.abc.ui.widget.animationview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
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

import mobi.zennora.core.ItemLayoutStyleable;
import mobi.zennora.deluxe.R;

import org.dragonboy.alog.ALog;
import org.dragonboy.util.ScreenUtil;

public class SpeedometerView extends View {

    private static final Xfermode xfermode = new PorterDuffXfermode(
            PorterDuff.Mode.DST_IN);

    private Paint pointerPaint;
    private Paint strokePaint;
    private Bitmap pointerBitmap;
    private Bitmap scaleBitmap;
    private Point mCanvasCenter;
    private float scale;
    private Paint bitmapPaint;

    private float dialOffset;
    private int viewHeight;
    private int viewWidth;
    private Point offsetCenter;

    private float maxSpeed = 100f;
    private float speed = 0f;
    private int scaleWidth = 0;
    private int scaleHeight = 0;

    public SpeedometerView(Context context) {
        super(context);
        init();
    }

    public SpeedometerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attribute index 0 is the maximum (default 100) and index 1 the speed (default 0); the
        // maximum is set first so the speed is clamped against it.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, ItemLayoutStyleable.SpeedometerView, 0, 0);
        try {
            setMaxSpeed(a.getFloat(0, 100));
            setSpeed(a.getFloat(1, 0));
        } finally {
            a.recycle();
        }
        init();
    }

    public double getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(float maxSpeed) {
        // Zero or negative values are rejected because drawPointer divides speed by this value.
        if (maxSpeed <= 0)
            throw new IllegalArgumentException("Non-positive value specified as max speed.");

        this.maxSpeed = maxSpeed;
        invalidate();
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        // Only the upper bound is clamped, so negative values are stored unchanged.
        this.speed = speed > maxSpeed ? maxSpeed : speed;
        invalidate();
    }

    public void animateSpeed(float newSpeed, long animatorDuration, long animationDelay) {
        // Clamping the target up front makes the animation use its whole duration to reach the
        // maximum, instead of hitting the clamp early and holding there.
        newSpeed = newSpeed > maxSpeed ? maxSpeed : newSpeed;
        // The animation starts from the current speed, so a new call continues from wherever the
        // pointer is.
        ValueAnimator animator = ValueAnimator.ofObject(new SpeedEvaluator(this), getSpeed(), newSpeed);
        animator.setDuration(animatorDuration);
        animator.setStartDelay(animationDelay);
        animator.addUpdateListener(new SpeedUpdateListener(this));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Adds anti-aliasing and bitmap filtering to every paint drawn on this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        float scale = this.scale;
        // The centres are computed once per size; onSizeChanged clears them to force a recompute.
        drawCanvasCenter(canvas);
        computeDialCenter(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        drawScale(canvas, scale);
        drawPointer(canvas, scale);
    }

    private void drawCanvasCenter(Canvas canvas) {
        // The centre comes from the recorded view size, so a 300 by 200 view gives (150, 100).
        if (mCanvasCenter == null) {
            RectF oval = getOvalBounds(canvas, 1f);
            mCanvasCenter = new Point();
            mCanvasCenter.x = (int) oval.centerX();
            mCanvasCenter.y = (int) oval.centerY();

            ALog.d("TB_SpeedometerView", 4, "oval:" + oval.toString());
            ALog.d("TB_SpeedometerView", 4, "mCanvasCenter:" + mCanvasCenter.toString());
        }
    }

    private void computeDialCenter(Canvas canvas) {
        if (offsetCenter == null) {
            RectF oval = getOvalBounds(canvas, 1f);
            offsetCenter = new Point();
            offsetCenter.x = (int) oval.centerX();
            offsetCenter.y = (int) (oval.centerY() + dialOffset);
        }
    }

    private void drawPointer(Canvas canvas, float scale) {
        // The pointer is drawn into an offscreen layer, and restoreToCount at the end merges it
        // back.
        int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.MATRIX_SAVE_FLAG |
                Canvas.CLIP_SAVE_FLAG |
                Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                Canvas.CLIP_TO_LAYER_SAVE_FLAG);

        // Map the speed onto the dial's 272-degree sweep, starting at 314 degrees
        double realSpeed = getSpeed() / getMaxSpeed();
        // At half the maximum, 0.5 × 272 + 314 = 450, which modulo 360 is 90; zero speed gives 314
        // and full speed gives 586 % 360 = 226. After that, angles strictly between 0 and 90 grow
        // by angle/45 (45 becomes 46), angles between 90 and 180 shrink by it (135 becomes 132),
        // and exactly 90 is left alone.
        float angle = ((float) (realSpeed * 272) + 314) % 360;
        //angle / 45.0f 转成正比
        if (angle > 0 && angle < 90)
            angle += (angle / 45.0f);
        else if (angle > 90 && angle < 180)
            angle -= (angle / 45.0f);

        RectF oval = getOvalBounds(canvas, 1);

        Point safeCenter = new Point();
        // mCanvasCenter must already be set by drawCanvasCenter earlier in onDraw. The pivot is
        // shifted down by dialOffset, which is 0 as init computes it.
        safeCenter.x = mCanvasCenter.x;
        safeCenter.y = (int) (mCanvasCenter.y + dialOffset);

        // The pivot sits half the bitmap height in from the right end and is vertically centred,
        // so a 100 by 20 bitmap pivots at (90, 10).
        float px = pointerBitmap.getWidth() - pointerBitmap.getHeight() * 0.5f;
        float py = pointerBitmap.getHeight() * 0.5f;

        Matrix matrix = new Matrix();
        matrix.postRotate(angle, px, py);
        // Rotating about the pivot and then translating by centre minus pivot (x − 90, y − 10 in
        // that example) keeps the pointer's hub fixed on the dial centre.
        matrix.postTranslate(safeCenter.x - pointerBitmap.getWidth() + pointerBitmap.getHeight() * 0.5f, safeCenter.y - pointerBitmap.getHeight() * 0.5f);

        canvas.drawBitmap(pointerBitmap, matrix, pointerPaint);
        canvas.restoreToCount(count);
    }

    private RectF getOvalBounds(Canvas canvas, float scale) {
        // Uses the size recorded in onSizeChanged rather than the canvas size, so it is zero
        // before the first layout.
        int width = viewWidth;
        int height = viewHeight;
        return new RectF(0, 0, width * scale, height * scale);
    }

    private void drawScale(Canvas canvas, float scale) {
        if (mCanvasCenter == null)
            drawCanvasCenter(canvas);

        // Centres the scaled bitmap on the view: with centre (150, 100), a 200 by 120 bitmap and
        // scale 1, it is drawn at left 50, top 40.
        int left = (int) (mCanvasCenter.x - scaleWidth * scale / 2f);
        int top = (int) (mCanvasCenter.y - scaleHeight * scale / 2f);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate(left, top);
        canvas.drawBitmap(scaleBitmap, matrix, pointerPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.viewHeight = h;
        this.viewWidth = w;
        // reset positions
        mCanvasCenter = null;
        offsetCenter = null;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @SuppressLint("NewApi")
    private void init() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (!isInEditMode()) {
                // The layout editor gets the default layer type; a running app gets a hardware
                // layer.
                setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        }

        pointerBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.bg_speed_pointer);
        scaleBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.bg_speed_scale);

        // The scale size is cached because drawScale uses it on every frame to centre the bitmap.
        this.scaleWidth = scaleBitmap.getWidth();
        this.scaleHeight = scaleBitmap.getHeight();
        bitmapPaint = new Paint(Paint.DITHER_FLAG);
        bitmapPaint.setFilterBitmap(false);
        bitmapPaint.setXfermode(xfermode);

        pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointerPaint.setStyle(Paint.Style.FILL);
        pointerPaint.setAntiAlias(true);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(5);
        strokePaint.setColor(Color.rgb(180, 180, 180));

        // A dimension of 0 dip converts to 0 px, and multiplying by scale later keeps dialOffset
        // at 0.
        this.dialOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
        int screenHeight = ScreenUtil.getScreenHeight(getContext());
        ALog.i("TB_SpeedometerView", 4, "screenHeight:" + screenHeight);

        // Every branch assigns 1.0, so the dial is always drawn at the bitmaps' own size whatever
        // the screen height.
        if (screenHeight >= 200 && screenHeight <= 300)
            this.scale = 1.0f;
        else if (screenHeight < 200)
            this.scale = 1.0f;
        else
            this.scale = 1.0f;
        this.dialOffset = this.dialOffset * this.scale;
    }
}
