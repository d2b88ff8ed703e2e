/*
 * Builds, at construction, a ShowcaseView builder that circles the given view and shows the
 * profile-connection string in the small guide style. GuideFactory.createAccountWifiGuide creates
 * this object and returns only the builder from getShowcase, leaving build and display to its
 * caller.
 */
package mobi.zennora.abc.ui.guide;

import static android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import mobi.zennora.deluxe.R;

public class AccountGuide {
    private Activity activity;
    private int targetId;
    private com.github.amlcurran.showcaseview.ShowcaseView.Builder showcase;

    public AccountGuide(Activity activity, View target) {
        this.activity=activity;
        buildGuide(target);
    }

    private void buildGuide(View target) {
        GuideParams params=new GuideParams();
        params.activity=activity;
        params.circular=true;
        params.targetId=targetId;
        params.blockTouchThrough=false;
        params.target=target;
        String raw = activity.getString(R.string.map_connect_third_profile);
        SpannableString text=new SpannableString(raw);
        TextAppearanceSpan small = new TextAppearanceSpan(activity, R.style.GuideSmall);
        TextAppearanceSpan big = new TextAppearanceSpan(activity, R.style.GuideBig);
        // The span runs from 0 to the string length, so every character takes the GuideSmall
        // appearance; an empty string gives a zero-length span.
        text.setSpan(small,0,raw.length(),SPAN_INCLUSIVE_EXCLUSIVE);

        params.text=text;
        // With target set, buildShowcase takes its view-based branch instead of the id-based one.
        showcase = GuideFactory.buildShowcase(params);
    }

    public com.github.amlcurran.showcaseview.ShowcaseView.Builder getShowcase() {
        return showcase;
    }
}
