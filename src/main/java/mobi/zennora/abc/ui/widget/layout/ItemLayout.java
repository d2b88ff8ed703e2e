/*
 * A settings-style row that reads a type, title and value from XML attributes and inflates its own
 * layout. It then shows either a checkbox or an image beside the text. A click anywhere on the row
 * toggles the checkbox and passes the new state to the OnToggleListener, if one is set.
 */
package mobi.zennora.abc.ui.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mobi.zennora.deluxe.R;
import mobi.zennora.core.ItemLayoutStyleable;

public class ItemLayout extends RelativeLayout implements View.OnClickListener {

    private CheckBox checkBox;
    private ImageView imageView;
    private TextView titleView;
    private TextView valueView;

    private CharSequence titleText;
    private CharSequence valueText;


    private int viewType;
    private final int typeCheckbox = 0;
    private final int typeImage = 1;

    public ItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            // Indices 0, 1 and 2 of the styleable array are read as type, title and value. Without
            // attributes, viewType stays 0 (the checkbox type) and both texts stay null.
            TypedArray styleAttr = context.obtainStyledAttributes(attrs, ItemLayoutStyleable.ItemLayout);
            viewType = styleAttr.getInt(0, 0);
            titleText = styleAttr.getText(1);
            valueText = styleAttr.getText(2);
            styleAttr.recycle();
        }

        LayoutInflater.from(context).inflate(R.layout.view_item_layout, this);
        initViews();
    }

    private void initViews() {
        checkBox = (CheckBox) findViewById(R.id.checkbox);
        imageView = (ImageView) findViewById(R.id.imageview);
        if (viewType == typeCheckbox) {
            imageView.setVisibility(GONE);
            checkBox.setVisibility(VISIBLE);
            // With the checkbox not clickable, touches reach the row, and the row's onClick does
            // the toggling. If the checkbox took the touch itself, the listener would not hear of
            // it.
            checkBox.setClickable(false);
        } else {
            checkBox.setVisibility(GONE);
            imageView.setVisibility(VISIBLE);
        }

        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(titleText);

        valueView = (TextView) findViewById(R.id.vaule);
        valueView.setText(valueText);
        setOnClickListener(this);
    }


    private OnToggleListener clickListener;

    /**
     * This overload takes an OnToggleListener, not a View.OnClickListener, so the row's own click
     * handler set in initViews stays in place.
     */
    public void setOnClickListener(final OnToggleListener onClickListener) {
        this.clickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {

        checkBox.toggle();

        if(clickListener!=null){
            clickListener.onToggled(checkBox.isChecked());
        }
    }

    public void setText(String text) {
        valueView.setText(text);
    }

    public void setChecked(boolean check) {
        checkBox.setChecked(check);
    }

}
