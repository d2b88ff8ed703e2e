/*
 * Renders a feature whose data comes from the registry as a full-width card. bind looks up
 * ResultDetails in the ResultInfoRegistry singleton by card id, using the function map for FUNC
 * and the switch map for SWITCH, and fills the icon, title, subtitle and button text only when
 * cardTemplateType is 1. For the share ids the subtitle becomes a one-line status text built from
 * registry values, and for ALL_SHARE_ID two extra rows are added under it. createView must run
 * first, because binding reads containerView.
 */
package mobi.zennora.abc.ui.result.cards;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobi.zennora.abc.ui.result.CardOnClickListener;
import mobi.zennora.abc.ui.result.CardUtil;
import mobi.zennora.abc.ui.result.ResultInfoRegistry;
import mobi.zennora.abc.ui.result.card.CardViewBase;
import mobi.zennora.abc.ui.result.summary.ResultDetails;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.config.jsonbean.ResultConfigBean;
import mobi.zennora.toolboxlibrary.config.jsonbean.Types;

public class FullWidthExperienceCard extends CardViewBase<ResultConfigBean.Item.Card> {
    private ViewGroup parent;
    private Activity activity;
    private LayoutInflater inflater;
    private Types.ItemType itemType;

    private View containerView;

    public FullWidthExperienceCard(Activity activity, Types.ItemType itemType, ViewGroup parent) {
        this.activity = activity;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.parent = parent;
        this.itemType = itemType;

    }

    @Override
    public void bind(ResultConfigBean.Item.Card card) {
        bindExperience(card);
    }

    @Override
    public View createView() {
        containerView = inflater.inflate(R.layout.layout_full_width_experience_card, parent, false);
        return containerView;
    }

    private void bindExperience(ResultConfigBean.Item.Card card) {
        try {
            Integer id = card.id;
            ResultDetails details = null;
            // Only FUNC and SWITCH are looked up; any other item type, or an id that is not in the
            // map, leaves details null.
            if (itemType == Types.ItemType.FUNC) {
                details = ResultInfoRegistry.getInstance().getFunctionItems().get(id);
            } else if (itemType == Types.ItemType.SWITCH){
                details = ResultInfoRegistry.getInstance().getSwitchItems().get(id);
            }

            // Any other template type binds nothing, not even the click listeners.
            if (card.cardTemplateType == 1) {
                ImageView ivIcon = (ImageView)containerView.findViewById(R.id.ivIcon);
                TextView tvTitle = (TextView)containerView.findViewById(R.id.tvTitle);
                TextView tvSubtitle = (TextView)containerView.findViewById(R.id.tvSubtitle);
                TextView tvButton = (TextView)containerView.findViewById(R.id.tvButton);
                LinearLayout ll = (LinearLayout) containerView.findViewById(R.id.layout_single);
                // The listeners are attached before details is read, so with null details the
                // first dereference throws into the catch, yet the card still responds to clicks.
                containerView.findViewById(R.id.button_layout).setOnClickListener(new CardOnClickListener(activity, itemType, id));
                ll.setOnClickListener(new CardOnClickListener(activity, itemType, id));
                if (ivIcon != null) {
                    ivIcon.setBackgroundResource(details.getSignalBoost());
                }

                if (tvTitle != null) {
                    tvTitle.setText(details.getTitle());
                }

                if (tvSubtitle != null) {
                    Resources res = activity.getResources();
                    // Each share line joins the wifi label, a space, a category label, a long run
                    // of dots and a registry value, e.g. wifi label + " " + safety label + dots +
                    // getTitle(). On one line with middle ellipsis, the start and the value stay
                    // visible and the overflow is cut from the dots between them.
                    if (id.equals(CardUtil.SAFETY_SHARE_ID)){
                        tvSubtitle.setText(res.getString(R.string.tab_wifi) + " "+res.getString(R.string.safety) + "...................................................." + ResultInfoRegistry.getInstance().getTitle());
                        tvSubtitle.setSingleLine(true);
                        // valueOf("MIDDLE") resolves to TruncateAt.MIDDLE; a misspelled name would
                        // throw IllegalArgumentException into the catch.
                        tvSubtitle.setEllipsize(TextUtils.TruncateAt.valueOf("MIDDLE"));
                    }else if (id.equals(CardUtil.SIGNAL_SHARE_ID)){
                        tvSubtitle.setText(res.getString(R.string.tab_wifi) + " "+res.getString(R.string.signal) + "...................................................." + ResultInfoRegistry.getInstance().getShareTitle());
                        tvSubtitle.setSingleLine(true);
                        tvSubtitle.setEllipsize(TextUtils.TruncateAt.valueOf("MIDDLE"));
                    }else if (id.equals(CardUtil.SPEED_SHARE_ID)){
                        tvSubtitle.setText(res.getString(R.string.tab_wifi) + " "+res.getString(R.string.speed) + "...................................................." + ResultInfoRegistry.getInstance().getSubtitle());
                        tvSubtitle.setSingleLine(true);
                        tvSubtitle.setEllipsize(TextUtils.TruncateAt.valueOf("MIDDLE"));
                    }else if (id.equals(CardUtil.ALL_SHARE_ID)){
                        tvSubtitle.setText(res.getString(R.string.tab_wifi) + " "+res.getString(R.string.safety) + "...................................................." + ResultInfoRegistry.getInstance().getTitle());
                        tvSubtitle.setSingleLine(true);
                        tvSubtitle.setEllipsize(TextUtils.TruncateAt.valueOf("MIDDLE"));

                        // Rows are appended, not replaced, so each bind with this id adds two more
                        // rows to this layout.
                        LinearLayout layout = (LinearLayout) containerView.findViewById(R.id.result_page_card_layout_three);
                        // Inflating with the layout as root and attachToRoot false gives the row
                        // that layout's params; addView then attaches it.
                        TextView fileTitle = (TextView) inflater.inflate(R.layout.result_page_extra_textview, layout, false);
                        fileTitle.setText(res.getString(R.string.tab_wifi) + " " + res.getString(R.string.signal) + "...................................................." + ResultInfoRegistry.getInstance().getShareTitle());
                        fileTitle.setSingleLine(true);
                        fileTitle.setEllipsize(TextUtils.TruncateAt.valueOf("MIDDLE"));
                        layout.addView(fileTitle);

                        // layout2 is the same view found again, so both rows go into one
                        // container, the signal row first and then the speed row.
                        LinearLayout layout2 = (LinearLayout) containerView.findViewById(R.id.result_page_card_layout_three);
                        TextView fileTitle2 = (TextView) inflater.inflate(R.layout.result_page_extra_textview, layout, false);
                        fileTitle2.setText(res.getString(R.string.tab_wifi) + " " + res.getString(R.string.speed) + "...................................................." + ResultInfoRegistry.getInstance().getSubtitle());
                        fileTitle2.setSingleLine(true);
                        fileTitle2.setEllipsize(TextUtils.TruncateAt.valueOf("MIDDLE"));
                        layout2.addView(fileTitle2);
                    }
                    else {
                        // Any other id uses the registry summary.
                        tvSubtitle.setText(details.getSummary());
                    }
                }

                if (tvButton != null) {
                    tvButton.setText(details.getDetail());
                }
            }
        } catch (Exception e){
        }
    }
}
