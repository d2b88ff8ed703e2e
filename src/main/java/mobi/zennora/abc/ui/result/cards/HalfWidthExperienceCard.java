/*
 * Renders a feature whose data comes from the registry as a half-width tile with an icon and a
 * title. bind resolves ResultDetails by card id from the function, switch or operation map of
 * ResultInfoRegistry, chosen by itemType, and fills the views only for cardTemplateType 2.
 * createView must run first, because binding reads containerView.
 */
package mobi.zennora.abc.ui.result.cards;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import mobi.zennora.abc.ui.result.CardOnClickListener;
import mobi.zennora.abc.ui.result.ResultInfoRegistry;
import mobi.zennora.abc.ui.result.card.CardViewBase;
import mobi.zennora.abc.ui.result.summary.ResultDetails;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.config.jsonbean.ResultConfigBean;
import mobi.zennora.toolboxlibrary.config.jsonbean.Types;

public class HalfWidthExperienceCard extends CardViewBase<ResultConfigBean.Item.Card> {

    private ViewGroup parent;
    private Activity activity;
    private LayoutInflater inflater;
    private Types.ItemType itemType;

    private View containerView;

    public HalfWidthExperienceCard(Activity activity, Types.ItemType itemType, ViewGroup parent) {
        this.activity = activity;
        this.parent = parent;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itemType = itemType;
    }

    @Override
    public void bind(ResultConfigBean.Item.Card card) {
        bindExperience(card);
    }

    @Override
    public View createView() {
        containerView = inflater.inflate(R.layout.layout_half_width_experience_card, parent, false);
        return containerView;
    }

    private void bindExperience(ResultConfigBean.Item.Card card) {
        try {
            Integer id = card.id;
            ResultDetails details = null;
            // Three item types are mapped here, OP included; any other type leaves details null.
            if (itemType == Types.ItemType.FUNC) {
                details = ResultInfoRegistry.getInstance().getFunctionItems().get(id);
            } else if (itemType == Types.ItemType.SWITCH){
                details = ResultInfoRegistry.getInstance().getSwitchItems().get(id);
            } else if (itemType == Types.ItemType.OP) {
                details = ResultInfoRegistry.getInstance().getOperationItems().get(id);
            }

            // Both conditions must hold, so a missing registry entry is skipped without throwing.
            if (card.cardTemplateType == 2 && details != null) {
                ImageView ivIcon = (ImageView)containerView.findViewById(R.id.ivIcon);
                TextView tvTitle = (TextView)containerView.findViewById(R.id.tvTitle);
                // The null checks let layouts that lack these views still bind.
                if (ivIcon != null) {
                    ivIcon.setBackgroundResource(details.getSignalBoost());
                }

                if (tvTitle != null) {
                    tvTitle.setText(details.getTitle());
                }
            }
            // Set for every template type; a missing registry entry only leaves the layout
            // defaults in place.
            containerView.setOnClickListener(new CardOnClickListener(activity, itemType, id));
        } catch (Exception e){

        }

    }
}
