/*
 * Builds a rectangular ShowcaseView builder (circular is false) around the given view, with the
 * detail-hint string in the small guide style. Unlike most guides it lets a listener be attached
 * afterwards; GuideFactory.createDetailWifiGuide uses that to remove its temporary target view
 * once the showcase hides.
 */
package mobi.zennora.abc.ui.guide;

import static android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import com.github.amlcurran.showcaseview.OnShowcaseEventListener;

import mobi.zennora.deluxe.R;

public class DetailGuide {
    private Activity activity;
    private int targetId;
    private com.github.amlcurran.showcaseview.ShowcaseView.Builder showcase;
    private OnShowcaseEventListener listener;

    public DetailGuide(Activity activity, View target) {
        this.activity=activity;
        buildGuide(target);
    }

    private void buildGuide(View target) {
        GuideParams params=new GuideParams();
        params.activity=activity;
        params.circular=false;
        params.targetId=targetId;
        params.blockTouchThrough=false;
        params.target=target;
        String raw = activity.getString(R.string.map_look_for_detail);
        SpannableString text=new SpannableString(raw);
        TextAppearanceSpan small = new TextAppearanceSpan(activity, R.style.GuideSmall);
        TextAppearanceSpan big = new TextAppearanceSpan(activity, R.style.GuideBig);
        int startTextBeforeSmall = 0;
        int endTextBeforeSmall = text.length();
        Drawable icon=activity.getResources().getDrawable(R.drawable.ic_free_wifi_explain);
        ImageSpan imageSpan = new ImageSpan(icon);
        // The span covers the whole text, from 0 to its length.
        text.setSpan(small,startTextBeforeSmall,endTextBeforeSmall,SPAN_INCLUSIVE_EXCLUSIVE);
        params.text=text;
        showcase = GuideFactory.buildShowcase(params);
    }

    /**
     * The builder is created in the constructor, so showcase is already set when this runs; the
     * listener is kept in a field and also handed to the builder.
     */
    public void setListener(OnShowcaseEventListener listener){
        this.listener=listener;
        showcase.setShowcaseEventListener(listener);
    }

    public com.github.amlcurran.showcaseview.ShowcaseView.Builder getShowcase() {
        return showcase;
    }
}
