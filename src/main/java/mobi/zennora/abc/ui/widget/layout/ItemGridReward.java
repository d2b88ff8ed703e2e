/*
 * A selectable reward tile that inflates its own layout into itself. setSelected switches the
 * checkmark, the background colour and the title text colours between a selected look and a normal
 * look, and isSelected reports the stored flag.
 */
package mobi.zennora.abc.ui.widget.layout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mobi.zennora.deluxe.R;

public class ItemGridReward extends RelativeLayout {

    private RelativeLayout background;
    private TextView titleView;
    private ImageView checkBox;
    /**
     * Held apart from the View's own selected state, because setSelected does not call the
     * superclass. isSelected reads only this flag.
     */
    private boolean selected = false;

    public ItemGridReward(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this as root attaches the layout's views to the tile, which the
        // findViewById lookups below depend on.
        LayoutInflater.from(context).inflate(R.layout.grid_item_reward, this);
        background = (RelativeLayout) findViewById(R.id.background);
        titleView = (TextView) findViewById(R.id.tv);
        checkBox = (ImageView) findViewById(R.id.checkbox);
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        if (selected) {
            checkBox.setVisibility(VISIBLE);
            background.setBackgroundResource(R.color.reward_item_bg_selected);
            ColorStateList colorStateList = getContext().getResources().getColorStateList(R.color.reward_item_tv_selected);
            titleView.setTextColor(colorStateList);
        } else {
            // INVISIBLE rather than GONE keeps the checkmark's space, so views placed relative to
            // it keep their positions when selection toggles.
            checkBox.setVisibility(INVISIBLE);
            background.setBackgroundResource(R.color.reward_item_bg_normal);
            ColorStateList colorStateList = getContext().getResources().getColorStateList(R.color.reward_item_tv_normal);
            titleView.setTextColor(colorStateList);
        }
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public void setText(String text){
        titleView.setText(text);
    }
}
