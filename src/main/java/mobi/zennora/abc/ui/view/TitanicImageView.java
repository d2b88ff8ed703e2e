/*
 * Draws a horizontally tiled copy of a drawable behind this image, shifted by maskX and maskY, so
 * animating those two values moves a band of pattern under the picture. The drawable comes from a
 * styled attribute. On each size change it is drawn into a bitmap that backs a shader, and the
 * shader is centred vertically. The first size change also marks the view ready and calls the
 * setup callback. The pattern is painted only while sinking is true.
 */
package mobi.zennora.abc.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import mobi.zennora.core.ItemLayoutStyleable;

public class TitanicImageView extends ImageView {
    /**
     * Set on the first size change and never cleared, so the setup callback runs at most once; a
     * callback set after that is never called.
     */
    private boolean ready;
    private AnimationSetupCallback setupCallback;
    private Drawable drawable;
    private int resourceId;
    private BitmapShader shader;
    private Matrix shaderMatrix;
    private Paint paint;
    private boolean sinking;
    /**
     * Vertical shift that centres the bitmap in the view; maskY is added on top of it.
     */
    private float shaderOffsetY;
    private float maskX;
    private float maskY;

    public TitanicImageView(final Context context) {
        this(context, null);
    }

    public TitanicImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    public TitanicImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initFromAttributes(context, attrs);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        shaderMatrix = new Matrix();
        paint = new Paint();

        // Takes the resource id from the first entry of the styleable; if the attribute is missing
        // the id is 0, which names no drawable.
        TypedArray a = context.obtainStyledAttributes(attrs, ItemLayoutStyleable.TitanicImageView, 0, 0);
        resourceId = a.getResourceId(0, 0);
        a.recycle();
        drawable = getResources().getDrawable(resourceId);
    }

    public AnimationSetupCallback getAnimationSetupCallback() {
        return setupCallback;
    }

    public void setAnimationSetupCallback(AnimationSetupCallback animationSetupCallback) {
        setupCallback = animationSetupCallback;
    }

    public float getMaskX() {
        return maskX;
    }

    /**
     * Both mask setters invalidate, so an animator driving them redraws on each frame.
     */
    public void setMaskX(float progress) {
        this.maskX = progress;
        invalidate();
    }

    public float getMaskY() {
        return maskY;
    }

    public void setMaskY(float maskY) {
        this.maskY = maskY;
        invalidate();
    }

    /**
     * Does not invalidate, so the change shows on the next draw.
     */
    public void setSinking(boolean sinking) {
        this.sinking = sinking;
    }

    public boolean isReady() {
        return ready;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Rebuilt on every size change because the vertical offset depends on the current height.
        setupShader();

        if (!ready) {
            ready = true;
            if (setupCallback != null) {
                setupCallback.onSetup(this);
            }
        }
    }

    private void setupShader() {
        if (drawable == null) {
            drawable = getResources().getDrawable(resourceId);
        }

        // The intrinsic size must be positive, because createBitmap rejects a zero or negative
        // width or height.
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();

        Bitmap bitmap = Bitmap.createBitmap(dw, dh, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        drawable.setBounds(0, 0, dw, dh);
        drawable.draw(canvas);

        // REPEAT tiles the image sideways as maskX moves; CLAMP repeats its top and bottom edge
        // rows to fill the space above and below it.
        shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);

        paint.setShader(shader);

        // Center the shader vertically
        shaderOffsetY = (getHeight() - dh) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The pattern is painted first, and super.onDraw then draws the image over it.
        if (sinking && shader != null) {
            shaderMatrix.setTranslate(maskX, maskY + shaderOffsetY);
            shader.setLocalMatrix(shaderMatrix);

            // Now that the shader origin has been moved, draw a rect the same size
            // as this view to give it something to mask
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }

        super.onDraw(canvas);
    }
}
