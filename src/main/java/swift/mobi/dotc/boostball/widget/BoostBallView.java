/*
 * Draws a round ball filled with two layered sine waves, with optional rings and a centred
 * percentage label. rebuildWaveBitmap paints one period of both waves into an offscreen bitmap and
 * installs it on ballPaint as a repeating shader. It runs when the size, window focus, colours or
 * transparent mode change. At draw time updateShader moves that shader through waveMatrix using
 * the amplitude, wavelength, shift and water-level ratios, so animating those setters moves the
 * water without repainting the bitmap. Nothing is drawn unless setShowWave(true) was called and a
 * shader exists, and a shader needs a non-zero view size.
 */
package swift.mobi.dotc.boostball.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import swift.mobi.dotc.boostball.c.AppColors;
import swift.mobi.dotc.boostball.c.Logger;

public class BoostBallView extends View {

    public BoostBallView(Context context) {
        super(context);
        this.context = context;
        initPaints();
    }

    public BoostBallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

    public BoostBallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints();
    }

    private Context context;
    private BitmapShader waveShader;
    private Matrix waveMatrix;
    private Paint ringPaint;
    private Paint ballPaint;
    private Paint textPaint;

    private boolean showWave;

    private int waveColorTop = AppColors.colorWhiteFaint;
    private int waveColorBottom = AppColors.colorWhiteSoft;
    private int textColor = AppColors.colorGrayDark;
    /**
     * Alpha for the inner ring only; the middle and outer rings use fixed alphas in drawBall.
     */
    private int ringAlpha = 0x0D;

    /**
     * Ring stroke widths in pixels, innermost first; drawBall shrinks the filled ball's radius by
     * their sum.
     */
    private int outerRingWidth;
    private int middleRingWidth;
    private int innerRingWidth;
    private int memoryPercentage;
    public int ringColor = Color.WHITE;
    public int ballBackgroundColor = Color.WHITE;
    private Bitmap waveBitmap;
    /**
     * Read by updateShader relative to the bitmap as built. The defaults (0.05 amplitude, 1
     * wavelength) give a scale of 1 on both axes.
     */
    private float amplitudeRatio = 0.05f;
    private float waveLengthRatio = 1;
    /**
     * Fraction of the height the water fills. 0.5 leaves the baked wave at mid-height, and larger
     * values raise it.
     */
    private float waterLevelRatio = 0.5f;
    /**
     * Horizontal offset as a fraction of the width. With wavelength ratio 1 the shader repeats
     * every width, so 0 and 1 look the same.
     */
    private float waveShiftRatio = 0.f;
    private float angle;
    private boolean transparentMode;

    /**
     * Does not invalidate, so the new rings show on the next redraw triggered elsewhere.
     */
    public void setRingWidths(int innerRingWidth, int middleRingWidth, int outerRingWidth, int ringColor) {
        this.innerRingWidth = innerRingWidth;
        this.middleRingWidth = middleRingWidth;
        this.outerRingWidth = outerRingWidth;
        this.ringColor = ringColor;
    }

    /**
     * Toggle transparent color mode
     */
    public void setIsTransparentMode(boolean isTransparentMode) {
        // Only a real change rebuilds the bitmap and redraws.
        if (transparentMode != isTransparentMode) {
            transparentMode = isTransparentMode;
            rebuildWaveBitmap();
            invalidate();
        }
    }

    /**
     * Called from every constructor. ballPaint gets its shader later, from rebuildWaveBitmap, once
     * the view has a size.
     */
    private void initPaints() {
        setLayerType(LAYER_TYPE_HARDWARE, null);

        // Used to create a shader from the generated wave image
        waveMatrix = new Matrix();

        ballPaint = new Paint();
        ballPaint.setAntiAlias(true);

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
    }


    public float getWaveShiftRatio() {
        return waveShiftRatio;
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        // Like the other ratio setters, an equal value skips invalidate so repeated animation
        // frames with no change cause no redraw.
        if (this.waveShiftRatio != waveShiftRatio) {
            this.waveShiftRatio = waveShiftRatio;
            invalidate();
        }
    }

    public void setBallBackgroudColor(int color) {
        this.ballBackgroundColor = color;
    }

    public void setAngle(float angle) {
        if (this.angle != angle) {
            this.angle = angle;
            invalidate();
        }
    }

    public float getAngle() {
        return angle;
    }

    public float getWaterLevelRatio() {
        return waterLevelRatio;
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        if (this.waterLevelRatio != waterLevelRatio) {
            this.waterLevelRatio = waterLevelRatio;
            invalidate();
        }
    }

    public float getAmplitudeRatio() {
        return amplitudeRatio;
    }

    public void setMemoryPercentage(int memoryPercentage) {
        if (this.memoryPercentage != memoryPercentage) {
            this.memoryPercentage = memoryPercentage;
            invalidate();
        }
    }

    public int getMemoryPercentage() {
        return memoryPercentage;
    }

    public void setAmplitudeRatio(float amplitudeRatio) {
        if (this.amplitudeRatio != amplitudeRatio) {
            this.amplitudeRatio = amplitudeRatio;
            invalidate();
        }
    }

    public float getWaveLengthRatio() {
        return waveLengthRatio;
    }

    public void setWaveLengthRatio(float waveLengthRatio) {
        if (this.waveLengthRatio != waveLengthRatio) {
            this.waveLengthRatio = waveLengthRatio;
            invalidate();
        }
    }


    /**
     * Does not invalidate; onDraw reads the flag on its next pass.
     */
    public void setShowWave(boolean showWaveaa) {
        this.showWave = showWaveaa;
    }

    public void setTextStyle(int textColor, int ringAlpha) {
        this.textColor = textColor;
        this.ringAlpha = ringAlpha;
        invalidate();
    }

    public void setWaveColors(int topColor, int bottomColor) {
        this.waveColorTop = topColor;
        this.waveColorBottom = bottomColor;

        // Force the wave shader to be recreated so that the new colors are used
        waveShader = null;
        // With no size yet, the shader stays null and onDraw draws nothing until onSizeChanged
        // rebuilds it with these colours.
        rebuildWaveBitmap();
        invalidate();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Runs again on every focus change, but the bitmap is reused when the size has not
        // changed.
        rebuildWaveBitmap();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rebuildWaveBitmap();
    }

    /**
     * Wave geometry cached by rebuildWaveBitmap; updateShader also uses centerY as the pivot for
     * its vertical scale.
     */
    private float viewWidth;
    private float centerY;
    private float amplitude;
    private double angularFrequency;

    private void rebuildWaveBitmap() {
        // One sine period spans the view width. For a 200x200 view the frequency is 2π/200, the
        // amplitude is 10 and the centre line is at y 100.
        angularFrequency = 2.f * Math.PI / getWidth();
        amplitude = getHeight() * 0.05f;
        centerY = getHeight() * 0.5f;
        viewWidth = getWidth();
        if (getWidth() > 0 && getHeight() > 0) {
            // The bitmap is reused unless it is missing, recycled or the wrong size. It is then
            // cleared so that old waves do not show through.
            if (waveBitmap == null || waveBitmap.isRecycled()
                    || waveBitmap.getWidth() != getWidth() || waveBitmap.getHeight() != getHeight()) {
                Logger.logDebug("create bitmap");
                waveBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            }
            waveBitmap.eraseColor(Color.TRANSPARENT);
            Canvas waveCanvas = new Canvas(waveBitmap);

            Paint wavePaint = new Paint();
            wavePaint.setStrokeWidth(2);
            wavePaint.setAntiAlias(true);
            // The loops cover x from 0 to the width inclusive. Lines run to height+1 so the fill
            // reaches the bottom edge.
            final int halfWidth = getWidth() + 1;
            final int halfHeight = getHeight() + 1;
            float[] waveYArray = new float[halfWidth];

            wavePaint.setColor(waveColorTop);
            // Front wave: each column gets a vertical line from the sine curve down to the bottom,
            // and its y value is kept for the second pass.
            for (int x = 0; x < halfWidth; x++) {
                double wx = x * angularFrequency;
                float wy = (float) (amplitude * Math.sin(wx) + centerY);
                waveCanvas.drawLine(x, wy, x, halfHeight, wavePaint);
                waveYArray[x] = wy;
            }

            wavePaint.setColor(waveColorBottom);
            // The back wave reads the same curve a quarter width ahead and wraps with the modulo.
            // For width 200 the shift is 50, so column 180 takes the y stored at 230 % 201 = 29.
            // It is painted second, so it lies on top where the two overlap.
            int shift = (int) (viewWidth / 4);
            for (int x = 0; x < halfWidth; x++) {
                waveCanvas.drawLine(x, waveYArray[(x + shift) % halfWidth], x, halfHeight, wavePaint);
            }

            // REPEAT tiles the wave sideways so a horizontal shift stays continuous. CLAMP
            // stretches the transparent top row and the filled bottom row when the water level
            // moves the tile vertically.
            waveShader = new BitmapShader(waveBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            ballPaint.setShader(waveShader);
            ballPaint.setAlpha(255);

        } else {
            Logger.logDebug("not width and heigt");
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Without a shader nothing is drawn and ballPaint loses its shader; the shader is
        // reattached on the next pass that can draw.
        if (showWave && waveShader != null) {

            if (ballPaint.getShader() == null) {
                ballPaint.setShader(waveShader);
            }
            updateShader();
            drawBall(canvas);
            drawPercentText(canvas);
        } else {
            ballPaint.setShader(null);
        }
    }


    private void drawBall(Canvas canvas) {
        // Rings are nested from the edge inward, and each radius points to the middle of its
        // stroke so neighbouring strokes meet without overlap. For width 100 with only a 10px
        // outer ring, the ring radius is 50-5 = 45 and the filled ball radius is 40.
        ringPaint.setStyle(Paint.Style.STROKE);
        if (innerRingWidth > 0) {
            ringPaint.setColor(ringColor);
            ringPaint.setAlpha(ringAlpha);
            ringPaint.setStrokeWidth(innerRingWidth);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, (getWidth() - innerRingWidth) / 2f, ringPaint);
        }
        if (middleRingWidth > 0) {
            ringPaint.setColor(ringColor);
            ringPaint.setAlpha(0x1A);
            ringPaint.setStrokeWidth(middleRingWidth);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f - innerRingWidth - middleRingWidth / 2f, ringPaint);
        }
        if (outerRingWidth > 0) {
            ringPaint.setColor(ringColor);
            ringPaint.setStrokeWidth(outerRingWidth);
            ringPaint.setAlpha(0xff);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f - innerRingWidth - middleRingWidth - outerRingWidth / 2f, ringPaint);
        }
        // The background colour fills the ball first. The wave shader is then drawn over the same
        // circle, and its transparent area above the water lets the background show.
        ringPaint.setStyle(Paint.Style.FILL);
        ringPaint.setColor(ballBackgroundColor);
        float radiiDx = getWidth() / 2f - innerRingWidth - middleRingWidth - outerRingWidth;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radiiDx, ringPaint);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radiiDx, ballPaint);
    }

    private void updateShader() {
        // A wavelength ratio of 2 stretches one period to twice the width. An amplitude ratio of
        // 0.1 gives scaleY 2, doubling the wave height around centerY.
        float scaleX = waveLengthRatio / 1.f;
        float scaleY = amplitudeRatio / 0.05f;
        waveMatrix.setScale(scaleX, scaleY, 0, centerY);
        float dx = waveShiftRatio * getWidth();
        // For height 200 and water level 0.8, dy = (0.5-0.8)*200 = -60, which lifts the waterline
        // from y 100 to y 40.
        float dy = (0.5f - waterLevelRatio) * getHeight();
        waveMatrix.postTranslate(dx, dy);
        waveShader.setLocalMatrix(waveMatrix);
    }


    private void drawPercentText(Canvas canvas) {
        textPaint.setColor(textColor);
        textPaint.setTextSize((getWidth() / 3f));
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The text size is a third of the width. The baseline is offset by half of descent plus
        // ascent so the glyphs are centred vertically on the ball.
        canvas.drawText(memoryPercentage + "%", getWidth() / 2f, getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


}
