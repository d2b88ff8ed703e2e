package mobi.zennora.abc.ui.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that swipes only while {@link #pagingEnabled} is set and no child layout is dragging its
 * own content ({@link #layoutDragging}, set by the child during its drag and cleared on the next touch
 * down). Both flags are shared by every instance.
 */
public class TouchEventObserverViewPager extends ViewPager {
    public static boolean pagingEnabled = true;
    public static boolean layoutDragging = false;

    public TouchEventObserverViewPager(Context context) {
        super(context);
    }

    public TouchEventObserverViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            layoutDragging = false;
        }
        if (!pagingEnabled || layoutDragging) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pagingEnabled || layoutDragging) {
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
