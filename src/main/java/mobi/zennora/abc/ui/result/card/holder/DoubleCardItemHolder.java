/*
 * Lays out up to two half-width cards side by side in one inflated row, filling the card1 and
 * card2 containers in list order. createView must run before bind, because bind looks the
 * containers up in the view it stores. Function, switch and operation items build experience cards
 * from data.cards; enabled exchange items build exchange cards from data.exchangeCards. Each card
 * gets its own holder, which creates its child view and binds its data.
 */
package mobi.zennora.abc.ui.result.card.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

import mobi.zennora.abc.ui.result.card.CardViewBase;
import mobi.zennora.abc.ui.result.cards.HalfWidthExchangeCard;
import mobi.zennora.abc.ui.result.cards.HalfWidthExperienceCard;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.config.jsonbean.ResultConfigBean;
import mobi.zennora.toolboxlibrary.config.jsonbean.Types;

/**
 * Double card item holder
 */
public class DoubleCardItemHolder extends CardViewBase<ResultConfigBean.Item> {

   private Activity activity;

   private LayoutInflater inflater;

   private ViewGroup parent;

   private View view;

   /**
    * One slot per container: index 0 goes into card1 and index 1 into card2. A slot stays null
    * until bind fills it.
    */
   private CardViewBase[] cardHolders;

   public DoubleCardItemHolder(AppCompatActivity activity, ViewGroup parent) {

     this.activity = activity;
     this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
     this.parent = parent;
     cardHolders = new CardViewBase[2];
   }

   @Override
   public void bind(ResultConfigBean.Item data) {

     // Function, switch and operation items share the experience-card path; item types other than
     // these and exchange add nothing to the row.
     if (data.itemType == Types.ItemType.FUNC || data.itemType == Types.ItemType.SWITCH || data.itemType == Types.ItemType.OP) {

       List<ResultConfigBean.Item.Card> cards = data.cards;

       for (int i = 0; i < cards.size(); i++) {

         // Only empty slots are built, so a filled slot is not rebuilt or rebound when this holder
         // is bound again with different data.
         if (cardHolders[i] == null) {

           // get the container of the current card
           int ownerContainerId = (i == 0) ? R.id.card1 : R.id.card2;
           LinearLayout CardContainer = (LinearLayout) view.findViewById(ownerContainerId);

           int type = cards.get(i).cardTemplateType.intValue();

           // Only template type 2 gets a card; any other type leaves the slot null and its
           // container empty, so a later bind tries that slot again.
           if (type == 2) {

             cardHolders[i] = new HalfWidthExperienceCard(activity, data.itemType, (ViewGroup) view);
             CardContainer.addView(cardHolders[i].createView());
             cardHolders[i].bind(cards.get(i));
           }
         }
       }

     } else if (data.itemType == Types.ItemType.EXCHANGE) {

       // Disabled exchange items add nothing to the row.
       if (data.enable == true) {

         List<ResultConfigBean.Item.ExchangeCard> exchagecards = data.exchangeCards;

         for (int i = 0; i < exchagecards.size(); i++) {

           if (cardHolders[i] == null) {

             // get the container of the current card
             int ownerContainerId = (i == 0) ? R.id.card1 : R.id.card2;
             LinearLayout CardContainer = (LinearLayout) view.findViewById(ownerContainerId);

             cardHolders[i] = new HalfWidthExchangeCard(activity, data.itemType, (ViewGroup) view);
             // add to the owner view
             CardContainer.addView(cardHolders[i].createView());

             cardHolders[i].bind(exchagecards.get(i));
           }

         }
       }
     }
   }

   /**
    * create view for itemholder
    *
    * @return the view
    */
   @Override
   public View createView() {

     // Inflated without attaching to parent, so the caller adds the returned view; later bind
     // calls search this view for card1 and card2.
     view = inflater.inflate(R.layout.layout_double_card_item, parent, false);

     return view;
   }


}
