package com.rendalia.filetransfer.modules.sendself;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that grows to its full content height instead of scrolling itself, so a surrounding
 * scroll view scrolls the whole grid.
 */
public class AdaptToScrollGridView extends GridView {

    public AdaptToScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptToScrollGridView(Context context) {
        super(context);
    }

    public AdaptToScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The height is shifted right by two because a MeasureSpec keeps its mode in the top two bits.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Let the grid take all the height it needs so it can sit inside a scroll view
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

    }
}
