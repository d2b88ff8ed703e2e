package mobi.zennora.abc.ui.result.card.holder;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import mobi.zennora.abc.ui.result.card.CardViewBase;
import mobi.zennora.abc.ui.result.cards.AdContainerCard;
import mobi.zennora.adlibrary.SlotInfo;
import mobi.zennora.adlibrary.SlotInfoBuilder;
import mobi.zennora.adlibrary.WifiClonePlacement;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.config.jsonbean.ResultConfigBean;

import org.dragonboy.alog.ALog;

/**
 * Build and add the card view according to the card type and card template type.
 */
public class FlexibleCardItemHolder extends CardViewBase<ResultConfigBean.Item> {

    /**
     * context used by layout inflater
     */
    private Activity activity;

    /**
     * system layout inflater
     */
    private LayoutInflater inflater;

    /**
     * the parent layout to hold the views added.
     */
    private ViewGroup parent;

    /**
     * The owner view
     */
    private View view;

    /**
     * the card view holder
     */
    private CardViewBase cardHolder;

    /**
     * createView must run before bind, because bind looks up the card container in the inflated
     * view.
     */
    public FlexibleCardItemHolder(Activity activity, ViewGroup parent) {
        this.activity = activity;
        this.parent = parent;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void bind(ResultConfigBean.Item data) {
        ALog.d("FlexibleCardView", 4, "setting scrollview data");
        List<ResultConfigBean.Item.Card> cards = data.cards;
        // A null or empty card list leaves the view unchanged.
        if (cards == null || cards.size() < 1) return;

        // The ad container card is created once and reused on later binds.
        if (cardHolder == null) {
            // build and add the view accord to  the card type
            ViewGroup container = (ViewGroup) view.findViewById(R.id.card_view);
            cardHolder = new AdContainerCard(activity, container);
            container.addView(cardHolder.createView());
        }

        // bind the cards to cardview
        ResultConfigBean.Item.Card card = cards.get(0);
        // Only the first card is bound. The ad slot comes from the item's placement name.
        SlotInfo slotInfo = new SlotInfoBuilder(WifiClonePlacement.fromName(data.adPlacement)).build();
        cardHolder.bindAd(cards.get(0), slotInfo);
    }

    /**
     * create view for itemholder
     *
     * @return the view
     */
    @Override
    public View createView() {
        view = inflater.inflate(R.layout.layout_flexible_card_view, parent, false);
        return view;
    }
}
