package mobi.zennora.abc.ui.observablescrollview;

import android.view.MotionEvent;

/**
 * Callback interface that receives the touch events intercepted by
 * {@link TouchInterceptionFrameLayout}.
 */
public interface TouchInterceptionListener {

    /**
     * Return true to take the gesture. On down, moving is false and both diffs are 0.
     */
    boolean onInterceptMotionEvent(MotionEvent ev, boolean moving, float diffX, float diffY);

    void onDownMotionEvent(MotionEvent ev);

    /**
     * On the first intercepted move both diffs are 0, measured from where interception began.
     */
    void onMoveMotionEvent(MotionEvent ev, float diffX, float diffY);

    void onUpOrCancelMotionEvent(MotionEvent ev);

}
