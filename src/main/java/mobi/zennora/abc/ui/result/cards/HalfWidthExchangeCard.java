/*
 * Renders a promoted app as a half-width tile that shows only an icon and a name, with the whole
 * tile clickable. bind may first set a bundled icon for two specific app names, then asks Volley's
 * shared ImageLoader for the remote icon, which HalfWidthImageListener applies when it arrives.
 * createView must run before bind, because every lookup uses containerView.
 */
package mobi.zennora.abc.ui.result.cards;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleySingleton;

import mobi.zennora.abc.ui.result.CardOnClickListener;
import mobi.zennora.abc.ui.result.card.CardViewBase;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.config.jsonbean.ResultConfigBean;
import mobi.zennora.toolboxlibrary.config.jsonbean.Types;

public class HalfWidthExchangeCard extends CardViewBase<ResultConfigBean.Item.ExchangeCard> {

    private ViewGroup parent;
    private Activity activity;
    private LayoutInflater inflater;
    private Types.ItemType itemType;

    private View containerView;

    public HalfWidthExchangeCard(Activity activity, Types.ItemType itemType, ViewGroup parent) {
        this.activity = activity;
        this.parent = parent;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemType = itemType;
    }

    @Override
    public void bind(ResultConfigBean.Item.ExchangeCard card)
    {
        bindExchange(card);
    }

    @Override
    public View createView() {
        containerView = inflater.inflate(R.layout.layout_half_width_exchange_card, parent, false);
        return containerView;
    }

    private void bindExchange(ResultConfigBean.Item.ExchangeCard card) {
        try {
            Integer id = card.id;
            ImageView ivIcon = (ImageView)containerView.findViewById(R.id.ivIcon);
            TextView tvTitle = (TextView)containerView.findViewById(R.id.tvTitle);
            String appName = card.appName;
            // Only exact, case-sensitive name matches pick a bundled drawable; a null name matches
            // neither, and any other name keeps the layout default.
            if("Flash Keyboard".equals(appName)) {
                ivIcon.setImageResource(R.drawable.blue_keyboard_icon);
            }else if("Flame Browser".equals(appName)) {
                ivIcon.setImageResource(R.drawable.flame_icon);
            }
            String icon = card.icon;
            // When a remote icon address is present, the loaded image replaces the bundled one; a
            // null or empty address keeps it.
            if (!TextUtils.isEmpty(icon)) {
                VolleySingleton.getInstance(activity).getImageLoader().get(icon, new HalfWidthImageListener(this, ivIcon));
            }

            tvTitle.setText(card.appName);
            // The listener is attached last, so an exception earlier in this block leaves the tile
            // without a click handler.
            containerView.setOnClickListener(new CardOnClickListener(activity, itemType, id, card));
        } catch (Exception e) {
        }
    }
}
