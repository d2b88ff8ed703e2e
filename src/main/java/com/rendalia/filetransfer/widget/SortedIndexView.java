/*
 * A plain View with only the inflation constructor; it adds no drawing or behaviour of its own.
 */
package com.rendalia.filetransfer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SortedIndexView extends View {

    public SortedIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
