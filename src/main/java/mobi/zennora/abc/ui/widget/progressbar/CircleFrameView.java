/*
 * A composite layout that shows a circular progress gauge together with title, value and unit
 * text. On construction it reads styled attributes, inflates one of two layouts into itself, finds
 * the child views and then applies the attributes to them. Callers afterwards push in the value
 * text and the progress. Progress is not set directly: it is forwarded to the inner
 * CircleProgressBarView as an animation.
 */
package mobi.zennora.abc.ui.widget.progressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

import mobi.zennora.deluxe.R;
import mobi.zennora.core.ItemLayoutStyleable;

public class CircleFrameView extends RelativeLayout {
    private CircleProgressBarView progressBar;

    /**
     * A resource id of 0 means the attribute was not set; applyAttributes then skips it, so the
     * inner bar keeps its own default bitmaps.
     */
    private int progressDrawableRes;
    private int indeterminateDrawableRes;
    private String title;
    private String unit;
    /**
     * Selects the layout variant: 1 selects the mini layout, and any other value (the default is
     * 0) selects the standard one.
     */
    private int type;

    private TextView titleView;
    private TextView valueView;
    private TextView unitView;

    public CircleFrameView(Context context) {
        this(context, null);
    }

    public CircleFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);

        loadAttributes(context, attrs);
    }

    public CircleFrameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        loadAttributes(context, attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        // Values are read by position in the styleable array, so the indices 0 to 4 below must
        // match that array's order (here 3 is the type and 4 is the unit).
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ItemLayoutStyleable.CircleFrameView, 0, 0);

        progressDrawableRes = typedArray.getResourceId(0, 0);
        indeterminateDrawableRes = typedArray.getResourceId(1, 0);
        title = typedArray.getString(2);
        unit = typedArray.getString(4);
        type = typedArray.getInt(3, 0);
        // The array is recycled only after every value has been copied into fields, because it
        // must not be read after recycling.
        typedArray.recycle();

        View view;
        if (type == 1) {
            // With this view as root, the inflated children are attached directly to this layout
            // and the returned view is this layout, so the lookups below search the new children.
            view = LayoutInflater.from(context).inflate(R.layout.layout_circle_progress_bar_mini, this);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.layout_circle_progress_bar, this);
        }
        // Both layouts must define these ids, and pbBackground must be a CircleProgressBarView or
        // the cast fails.
        progressBar = (CircleProgressBarView) view.findViewById(R.id.pbBackground);
        titleView = (TextView) view.findViewById(R.id.tvTitle);
        valueView = (TextView) view.findViewById(R.id.tvValue);
        unitView = (TextView) view.findViewById(R.id.tvUnit);
        // This must run last, because it writes into the views found just above.
        applyAttributes();
    }

    private void applyAttributes() {
        if (progressDrawableRes != 0) {
            progressBar.setProgressDrawable(progressDrawableRes);
        }

        if (indeterminateDrawableRes != 0) {
            progressBar.setIndeterminateDrawable(indeterminateDrawableRes);
        }

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title.toUpperCase(Locale.getDefault()));
            // The length is measured after upper-casing and trimming, so any title of 8 or more
            // characters is shrunk to 10sp.
            if (titleView.getText().toString().trim().length() >= 8) {
                titleView.setTextSize(10f);
            }
        }

        // A null or empty unit leaves whatever text the inflated layout already holds.
        if (!TextUtils.isEmpty(unit)) {
            unitView.setText(unit);
        }
    }

    public void setValue(String value) {
        // A null or empty value is ignored, so the previous text stays on screen.
        if (!TextUtils.isEmpty(value)) valueView.setText(value);
    }

    public void setProgress(int progress) {
        // Animates from the bar's current progress to the new one over 1500 ms, after a 100 ms
        // delay; values above the bar's max (100 by default) are clamped.
        progressBar.animateProgress(progress, 1500l, 100);
    }

}
