/*
 * A view that measures 45dp square by default and hands its drawing to an IndicatorDrawer. The
 * drawer is prepared once, at the first layout, and is then asked to draw with the view's paint on
 * each onDraw. The drawer and paint fields are package-level and are not checked for null, so both
 * must be assigned before the first layout and draw.
 */
package nativesdk.ad.adsdk.modules.webviewad.adclick;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class AdLoadingIndicator extends View {

    Paint paint;
    /**
     * Ensures prepareDrawer runs only on the first layout pass, not on later relayouts.
     */
    private boolean laidOut;
    IndicatorDrawer drawer;

    public AdLoadingIndicator(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureDimension(dpToPx(45), widthMeasureSpec);
        int height = measureDimension(dpToPx(45), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * EXACTLY takes the parent's size, AT_MOST caps the preferred size at the parent's limit, and
     * UNSPECIFIED or any other mode uses the preferred size. For example, 45dp at density 2 is
     * 90px: an AT_MOST of 60px gives 60, and an AT_MOST of 200px gives 90.
     */
    private int measureDimension(int currentAdaptedSize, int measureSpec) {
        int finalSize;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.EXACTLY: {
                finalSize = size;
                break;
            }
            case MeasureSpec.AT_MOST: {
                finalSize = Math.min(currentAdaptedSize, size);
                break;
            }
            default:
            case MeasureSpec.UNSPECIFIED: {
                finalSize = currentAdaptedSize;
                break;
            }
        }
        return finalSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawIndicator(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!laidOut) {
            laidOut = true;
            prepareDrawer();
        }
    }

    void drawIndicator(Canvas canvas) {
        drawer.draw(canvas, paint);
    }

    void prepareDrawer() {
        drawer.prepare();
    }

    private int dpToPx(int dp) {
        // The cast truncates toward zero: 45dp at density 1.5 is 67.5, which gives 67px.
        return (int) (getContext().getResources().getDisplayMetrics().density * dp);
    }
}
