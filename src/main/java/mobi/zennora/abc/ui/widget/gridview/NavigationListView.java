/*
 * A ListView that measures its height to fit every row, so it can be nested inside a scrolling
 * container without clipping its items.
 */
package mobi.zennora.abc.ui.widget.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NavigationListView extends ListView {
    public NavigationListView(Context context) {
        super(context);
    }

    public NavigationListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigationListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is swapped for AT_MOST with MAX_VALUE >> 2, the biggest size that fits
        // beside the two mode bits, so the list measures its full content.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
