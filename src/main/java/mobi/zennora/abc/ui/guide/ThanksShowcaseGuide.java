/*
 * Builds a circular showcase that highlights the given view with the thank-you text in the
 * GuideSmall appearance. Construction fills a GuideParams and passes it to GuideFactory right
 * away, and getShowcase returns the builder it produced.
 */
package mobi.zennora.abc.ui.guide;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import mobi.zennora.deluxe.R;

public class ThanksShowcaseGuide {

    private Activity activity;
    private int padding;
    private com.github.amlcurran.showcaseview.ShowcaseView.Builder showcase;

    public ThanksShowcaseGuide(Activity activity, View target) {
        this.activity = activity;
        buildShowcase(target);
    }

    private void buildShowcase(View root) {

        GuideParams params = new GuideParams();
        params.activity = activity;
        params.circular = true;
        params.targetId = padding;
        // Unlike the share guide, there is no dismiss flag here, so blockTouchThrough is always
        // false.
        params.blockTouchThrough = false;
        params.target = root;


        String guideText = activity.getString(R.string.map_thx);
        SpannableString ss = new SpannableString(guideText);
        TextAppearanceSpan guideSmallTa = new TextAppearanceSpan(activity, R.style.GuideSmall);
        TextAppearanceSpan guideBigTa = new TextAppearanceSpan(activity, R.style.GuideBig);
        // The span covers index 0 up to the text's length, so every character uses GuideSmall.
        ss.setSpan(guideSmallTa, 0, guideText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        params.text = ss;

        showcase = GuideFactory.buildShowcase(params);
    }

    public com.github.amlcurran.showcaseview.ShowcaseView.Builder getShowcase() {
        return showcase;
    }

}
