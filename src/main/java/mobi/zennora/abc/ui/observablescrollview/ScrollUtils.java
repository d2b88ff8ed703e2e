package mobi.zennora.abc.ui.observablescrollview;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Scroll helpers (from Android-ObservableScrollView).
 */
public final class ScrollUtils {

    private ScrollUtils() {
    }

    /**
     * Limits value to the range from minValue to maxValue.
     */
    public static float clamp(final float value, final float minValue, final float maxValue) {
        return Math.min(maxValue, Math.max(minValue, value));
    }

    /**
     * Runs the task once the view has been laid out.
     */
    public static void runAfterLayout(final View view, final Runnable runnable) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                runnable.run();
            }
        });
    }
}
