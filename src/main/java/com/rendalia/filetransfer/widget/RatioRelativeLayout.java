/*
 * RelativeLayout whose height is forced from its width by the ft_ratio attribute, which defaults
 * to 1.
 */
package com.rendalia.filetransfer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.rendalia.filetransfer.BrowserPlacement;

public class RatioRelativeLayout extends RelativeLayout {

    /**
     * Width divided by height; 1 gives a square.
     */
    private float ratio = 1;

    public RatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, BrowserPlacement.FtRatioRelativeLayout);
        ratio = a.getFloat(BrowserPlacement.FtRatioRelativeLayout_ft_ratio, 1);
        // The TypedArray must be recycled once its value is read.
        a.recycle();
    }

    /**
     * Replaces the height spec with EXACTLY width/ratio, whatever height the parent asked for. For
     * example, width 300 with ratio 1.5 gives height 200.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // set height = width / ratio
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) / ratio), MeasureSpec.EXACTLY));
    }

}
