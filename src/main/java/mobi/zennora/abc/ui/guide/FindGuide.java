/*
 * Builds a circular ShowcaseView builder that targets the refresh control by its view id, since no
 * view is passed in, with two string resources joined into one small-styled text.
 * GuideFactory.createFindWifiGuide creates it and returns the builder.
 */
package mobi.zennora.abc.ui.guide;

import static android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;

import mobi.zennora.deluxe.R;

public class FindGuide {
    private Activity activity;
    private com.github.amlcurran.showcaseview.ShowcaseView.Builder showcase;

    public FindGuide(Activity activity) {
        this.activity=activity;
        buildGuide();
    }

    private void buildGuide() {
        GuideParams params=new GuideParams();
        params.activity=activity;
        params.circular=true;
        // target stays null, so buildShowcase falls back to this id.
        params.targetId= R.id.ll_refresh;
        params.blockTouchThrough=false;
        // The two strings are concatenated before the span is set, so one span from 0 to the
        // combined length covers both parts.
        String raw = activity.getString(R.string.map_look_for_how_to_use_free_wifi)
                + activity.getString(R.string.map_look_for_how_to_use_free_wifi_detail);
        SpannableString text=new SpannableString(raw);
        TextAppearanceSpan small = new TextAppearanceSpan(activity, R.style.GuideSmall);
        TextAppearanceSpan small1 = new TextAppearanceSpan(activity, R.style.GuideSmall);
        TextAppearanceSpan big = new TextAppearanceSpan(activity, R.style.GuideBig);
        TextAppearanceSpan big1 = new TextAppearanceSpan(activity, R.style.GuideBig);


        text.setSpan(small1,0,raw.length(),SPAN_INCLUSIVE_EXCLUSIVE);

        params.text=text;
        showcase = GuideFactory.buildShowcase(params);
    }

    public com.github.amlcurran.showcaseview.ShowcaseView.Builder getShowcase() {
        return showcase;
    }
}
