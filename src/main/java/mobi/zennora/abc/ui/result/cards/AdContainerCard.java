/*
 * Hosts an ad slot inside a card: createView inflates an empty container, and bindAd hands that
 * container and the slot to AdLoaderHelper, which loads the ad view into it. createView must run
 * first, because bindAd passes whatever containerView holds at that moment.
 */
package mobi.zennora.abc.ui.result.cards;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import mobi.zennora.abc.ad.a.AdLoaderHelper;
import mobi.zennora.abc.ui.result.card.CardViewBase;
import mobi.zennora.adlibrary.SlotInfo;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.config.jsonbean.ResultConfigBean;

public class AdContainerCard extends CardViewBase<ResultConfigBean.Item.Card> {
    private ViewGroup parent;
    private Activity activity;

    private LayoutInflater inflater;
    private View containerView;

    public AdContainerCard(Activity activity, ViewGroup parent) {
        this.parent = parent;
        this.activity = activity;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void bindAd(ResultConfigBean.Item.Card card, SlotInfo slotInfo) {
        // The second argument is passed as null and the inflated container is the target; if
        // createView has not run yet, the target is null.
        AdLoaderHelper.getInstance().loadAdView(activity, null, (ViewGroup) (containerView), slotInfo);
    }

    @Override
    public View createView() {
        containerView = inflater.inflate(R.layout.layout_ad_container, parent, false);
        return containerView;
    }
}
