/*
 * Drawing strategy for AdLoadingIndicator: prepare is called once after the first layout, and draw
 * is called on each frame with the view's paint.
 */
package nativesdk.ad.adsdk.modules.webviewad.adclick;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class IndicatorDrawer {

    public abstract void prepare();

    public abstract void draw(Canvas canvas, Paint paint);
}
