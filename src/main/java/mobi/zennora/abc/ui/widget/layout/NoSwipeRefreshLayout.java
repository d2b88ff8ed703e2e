/*
 * A SwipeRefreshLayout that never intercepts touch events, so its children keep gestures the
 * layout would otherwise claim for its pull-to-refresh drag.
 */
package mobi.zennora.abc.ui.widget.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoSwipeRefreshLayout extends SwipeRefreshLayout {

    public NoSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

}
