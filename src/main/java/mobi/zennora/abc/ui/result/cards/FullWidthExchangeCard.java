/*
 * Renders a promoted app as a full-width card: createView inflates the layout, and bind fills the
 * icon, name, subject and button text from an ExchangeCard. The icon is fetched asynchronously
 * through Volley's shared ImageLoader and set by CardImageListener when it arrives. The button
 * area and the row each get a CardOnClickListener carrying the item type, card id and the card
 * itself. createView must come before bind, because every view lookup goes through containerView.
 */
package mobi.zennora.abc.ui.result.cards;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleySingleton;

import mobi.zennora.abc.ui.result.CardOnClickListener;
import mobi.zennora.abc.ui.result.card.CardViewBase;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.config.jsonbean.ResultConfigBean;
import mobi.zennora.toolboxlibrary.config.jsonbean.Types;

public class FullWidthExchangeCard extends CardViewBase<ResultConfigBean.Item.ExchangeCard> {

    private ViewGroup parent;
    private Activity activity;
    private LayoutInflater inflater;
    private Types.ItemType itemType;

    private View containerView;

    public FullWidthExchangeCard(Activity activity, Types.ItemType itemType, ViewGroup parent) {
        this.activity = activity;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.parent = parent;
        this.itemType = itemType;
    }

    @Override
    public void bind(ResultConfigBean.Item.ExchangeCard card) {
        bindExchange(card);
    }

    @Override
    public View createView() {
        containerView = inflater.inflate(R.layout.layout_full_width_exchange_card, parent, false);
        return containerView;
    }

    private void bindExchange(ResultConfigBean.Item.ExchangeCard card) {
        try {
            Integer id = card.id;
            ImageView ivIcon = (ImageView)containerView.findViewById(R.id.ivIcon);
            TextView tvTitle = (TextView)containerView.findViewById(R.id.tvTitle);
            TextView tvSubtitle = (TextView)containerView.findViewById(R.id.tvSubtitle);
            TextView tvButton = (TextView)containerView.findViewById(R.id.tvButton);
            LinearLayout ll = (LinearLayout) containerView.findViewById(R.id.layout_single);
            // Each clickable area gets its own listener instance, built from the same arguments.
            containerView.findViewById(R.id.button_layout).setOnClickListener(new CardOnClickListener(activity, itemType, id, card));
            ll.setOnClickListener(new CardOnClickListener(activity, itemType, id, card));

            String icon = card.icon;
            // A null or empty icon address skips the download and leaves the layout's default
            // image.
            if (!TextUtils.isEmpty(icon)) {
                VolleySingleton.getInstance(activity).getImageLoader().get(icon, new CardImageListener(this, ivIcon));
            }

            tvTitle.setText(card.appName);
            tvSubtitle.setText(card.subject);
            // This text is a fixed literal, not a string resource.
            tvButton.setText("go to install");
        } catch (Exception e) {

        }
    }
}
