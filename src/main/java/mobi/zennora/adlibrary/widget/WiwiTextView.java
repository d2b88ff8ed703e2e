package mobi.zennora.adlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view of the Wiwi ad card (subtitle, coin count and coin text), inflated from
 * layout_wiwi_ad_view.
 */
public class WiwiTextView extends TextView {

    public WiwiTextView(Context context) {
        super(context);
    }

    public WiwiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WiwiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
