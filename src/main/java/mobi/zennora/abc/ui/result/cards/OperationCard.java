/*
 * Renders a built-in operation card. bind reads the card id and handles only id 1, filling the
 * title, description, button text and icon from app resources and wiring one
 * SwiftKeyboardClickListener to both the button area and the row. Any other id leaves the inflated
 * layout unchanged and without click handling. createView must come first, because binding reads
 * containerView.
 */
package mobi.zennora.abc.ui.result.cards;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobi.zennora.abc.ui.result.card.CardViewBase;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.config.jsonbean.ResultConfigBean;

public class OperationCard extends CardViewBase<ResultConfigBean.Item.Card> {

    private ViewGroup parent;
    /**
     * This field is package-private so that SwiftKeyboardClickListener can start its intent from
     * this activity.
     */
    Activity activity;
    private LayoutInflater inflater;

    private View containerView;

    public OperationCard(Activity activity, ViewGroup parent) {
        this.activity = activity;
        this.parent = parent;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void bind(ResultConfigBean.Item.Card card) {
        bindOperation(card);
    }

    @Override
    public View createView() {
        containerView = inflater.inflate(R.layout.layout_operation_card, parent, false);
        return containerView;
    }

    /**
     * There is no try block here, unlike the other cards: a null containerView, a missing view or
     * a null id throws to the caller.
     */
    private void bindOperation(ResultConfigBean.Item.Card card) {
        TextView tvTitle = (TextView) containerView.findViewById(R.id.tvTitle);
        TextView tvSubtitle = (TextView) containerView.findViewById(R.id.tvSubtitle);
        TextView tvButton = (TextView) containerView.findViewById(R.id.tvButton);
        ImageView ivIcon = (ImageView) containerView.findViewById(R.id.ivIcon);
        LinearLayout linearLayout = (LinearLayout) containerView.findViewById(R.id.layout_single);
        View buttonLayout = containerView.findViewById(R.id.button_layout);
        // card.id is unboxed here, so a null id throws NullPointerException.
        int id = card.id;
        if (id  == 1) {
            tvTitle.setText(activity.getString(R.string.title_keyboard));
            tvSubtitle.setText(activity.getString(R.string.swift_keyboard_description));
            tvButton.setText(activity.getString(R.string.install));
            ivIcon.setImageResource(R.drawable.swift_keyboard_icon);
            // One listener instance serves both clickable areas.
            SwiftKeyboardClickListener listener = new SwiftKeyboardClickListener(this);
            buttonLayout.setOnClickListener(listener);
            linearLayout.setOnClickListener(listener);
        }
    }

}
