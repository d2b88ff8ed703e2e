/*
 * A GridView that measures its height as tall as its rows need, so a scrolling parent can show
 * every item instead of the grid scrolling inside a clipped box.
 */
package mobi.zennora.abc.ui.widget.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class AdaptToScrollGridView extends GridView {

    public AdaptToScrollGridView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public AdaptToScrollGridView(Context context) {
        super(context);
    }
    public AdaptToScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
        // The mode takes the top two bits of a MeasureSpec, so shifting MAX_VALUE right by two
        // gives the largest size that still fits. AT_MOST then lets the grid size itself to its
        // content.
        int expandSpec= MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>> 2,MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec,expandSpec);
    }
}
