/*
 * Builds, from a view id rather than a view, both an already built AlertShowCaseView and an
 * unbuilt builder with the same styled explain text. GuideFactory.showExplainGuide constructs it
 * and sets GuideFactory.guideActive, and the listener attached here clears that flag when the
 * alert view hides.
 */
package mobi.zennora.abc.ui.guide;

import static android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import com.github.amlcurran.showcaseview.AlertShowCaseView;

import mobi.zennora.deluxe.R;

public class ExplainGuide {
    private Activity activity;
    private int targetId;
    private AlertShowCaseView alertShowcase;

    private com.github.amlcurran.showcaseview.ShowcaseView.Builder showcase;

    public ExplainGuide(Activity activity,int targetId) {
        this.activity=activity;
        this.targetId=targetId;
        // Passing null as the target makes GuideFactory take its id-based branch with the id given
        // here.
        buildGuide(null);
    }

    private void buildGuide(View target) {
        GuideParams params=new GuideParams();
        params.activity=activity;
        params.circular=true;
        params.targetId=targetId;
        params.blockTouchThrough=false;
        params.target=target;
        String raw = activity.getString(R.string.map_coin_get_and_explain);
        SpannableString text=new SpannableString(raw);
        TextAppearanceSpan small = new TextAppearanceSpan(activity, R.style.GuideSmall);
        TextAppearanceSpan small1 = new TextAppearanceSpan(activity, R.style.GuideSmall);
        TextAppearanceSpan big = new TextAppearanceSpan(activity, R.style.GuideBig);
        TextAppearanceSpan big1 = new TextAppearanceSpan(activity, R.style.GuideBig);


        // The whole text gets the GuideSmall appearance.
        text.setSpan(small1,0,raw.length(),SPAN_INCLUSIVE_EXCLUSIVE);

        params.text=text;
        alertShowcase = GuideFactory.buildAlertShowcase(params);
        showcase = GuideFactory.buildShowcase(params);
        // The listener goes on the alert view, which already exists because buildAlertShowcase
        // returns the result of build().
        alertShowcase.setOnShowcaseEventListener(new ExplainGuideListener(this));
    }
}
