/*
 * A GridView that asks for enough height to lay out all of its rows at once, for use inside a
 * parent that does the scrolling.
 */
package mobi.zennora.abc.ui.widget.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NavigationGridView extends GridView {

    public NavigationGridView(Context context) {
        super(context);
    }

    public NavigationGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigationGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // AT_MOST with the largest size a MeasureSpec can hold (30 bits, hence >> 2) replaces the
        // parent's height limit, so the measured height is the full content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
