/*
 * Provides a static search-function card whose whole view comes from its layout resource.
 */
package mobi.zennora.abc.ui.result.cards;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import mobi.zennora.abc.ui.result.card.CardViewBase;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.config.jsonbean.ResultConfigBean;

/**
 * Shows a fixed layout only; nothing here reads the card, and bind is not overridden.
 */
public class SearchFunctionCard extends CardViewBase<ResultConfigBean.Item.Card> {

    private View containerView;

    private Activity activity;
    private LayoutInflater inflater;
    private ViewGroup parent;

    public SearchFunctionCard(Activity activity, ViewGroup parent) {
        this.activity = activity;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.parent = parent;
    }

    @Override
    public View createView() {
        // attachToRoot is false, so parent supplies only layout params and the caller must add the
        // returned view; containerView keeps a reference to it.
        containerView = inflater.inflate(R.layout.layout_search_function_card, parent, false);
        return containerView;
    }
}
