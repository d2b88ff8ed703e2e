/*
 * Builds one full-width card per row, choosing the card class from the item type passed to
 * createView(itemType) and later feeding it the item's first card in bind. The card sits inside
 * the layout's card_view container, except for ads, which go directly into the root view while the
 * container is hidden. createView(itemType) must run first because bind calls into the holder it
 * sets. bind then picks bindAd, an exchange card or a plain card by data.itemType, so it must get
 * an item of the same type.
 */
package mobi.zennora.abc.ui.result.card.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import mobi.zennora.abc.ui.result.card.CardViewBase;
import mobi.zennora.abc.ui.result.cards.AdContainerCard;
import mobi.zennora.abc.ui.result.cards.FullWidthExchangeCard;
import mobi.zennora.abc.ui.result.cards.FullWidthExperienceCard;
import mobi.zennora.abc.ui.result.cards.OperationCard;
import mobi.zennora.abc.ui.result.cards.SearchFunctionCard;
import mobi.zennora.abc.ui.result.cards.WebContentCard;
import mobi.zennora.adlibrary.SlotInfo;
import mobi.zennora.adlibrary.SlotInfoBuilder;
import mobi.zennora.adlibrary.WifiClonePlacement;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.config.jsonbean.ResultConfigBean;
import mobi.zennora.toolboxlibrary.config.jsonbean.Types;

/**
 * Build and add the card view according to the card type and card template type.
 */
public class SingleCardItemHolder extends CardViewBase<ResultConfigBean.Item> {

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

  public SingleCardItemHolder(AppCompatActivity activity, ViewGroup parent) {
    this.activity = activity;
    this.parent = parent;
    this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public void bind(ResultConfigBean.Item data) {

    if (data.itemType == Types.ItemType.AD) {
        ResultConfigBean.Item.Card card = data.cards.get(0);
        // The ad slot is resolved from the item's adPlacement name through
        // WifiClonePlacement.fromName, and a new SlotInfo is built on each bind call.
        SlotInfo slotInfo = new SlotInfoBuilder(WifiClonePlacement.fromName(data.adPlacement)).build();
        cardHolder.bindAd(card, slotInfo);
    } else if (data.itemType == Types.ItemType.EXCHANGE) {
        // Exchange items read exchangeCards rather than cards. In each branch only the first entry
        // is bound, and an empty list makes get(0) throw IndexOutOfBoundsException.
        ResultConfigBean.Item.ExchangeCard exchagecard = data.exchangeCards.get(0);
        cardHolder.bind(exchagecard);
    } else {
        ResultConfigBean.Item.Card card = data.cards.get(0);
        cardHolder.bind(card);
    }
  }

  /**
   * create view for itemholder
   *
   * @return the view
   */
  @Override
  public View createView(Types.ItemType itemType) {

    // Inflated unattached; the caller adds the returned view to parent.
    view = inflater.inflate(R.layout.layout_single_card_item, parent, false);

    // card_view hosts the card for every handled type except AD.
    ViewGroup container = (ViewGroup) view.findViewById(R.id.card_view);

    // build and add the view accord to  the card type
    if (itemType == Types.ItemType.FUNC || itemType == Types.ItemType.SWITCH) {
        cardHolder = new FullWidthExperienceCard(activity, itemType, container);
        container.addView(cardHolder.createView());
    } else if (itemType == Types.ItemType.OP) {
        cardHolder = new OperationCard(activity, container);
        container.addView(cardHolder.createView());
    } else if (itemType == Types.ItemType.CONTENT) {
        cardHolder = new WebContentCard(activity, container);
        container.addView(cardHolder.createView());
    } else if (itemType == Types.ItemType.AD) {
        // The ad card is added to the root view instead of card_view, and the container is set to
        // GONE so it takes no space.
        container.setVisibility(View.GONE);
        cardHolder = new AdContainerCard(activity, (ViewGroup) view);
        ((ViewGroup) view).addView(cardHolder.createView());
    } else if (itemType == Types.ItemType.SEARCH) {
        cardHolder = new SearchFunctionCard(activity, container);
        container.addView(cardHolder.createView());
    } else if (itemType == Types.ItemType.EXCHANGE) {
        cardHolder = new FullWidthExchangeCard(activity, itemType, container);
        container.addView(cardHolder.createView());
    }

    // An item type matched by none of the branches returns the bare layout with no card holder
    // set.
    return view;
  }

}
