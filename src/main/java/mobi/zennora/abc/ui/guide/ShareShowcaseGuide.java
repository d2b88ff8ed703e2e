/*
 * Builds a circular showcase that highlights the given view with the share-reward prompt, all of
 * it in the GuideSmall text appearance. The constructor stores the activity and the dismiss flag,
 * then immediately fills a GuideParams and hands it to GuideFactory. Callers read the resulting
 * builder through getShowcase.
 */
package mobi.zennora.abc.ui.guide;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import mobi.zennora.deluxe.R;

public class ShareShowcaseGuide {

    private Activity activity;
    private com.github.amlcurran.showcaseview.ShowcaseView.Builder showcase;
    private int padding;
    private boolean dismissable;

    /**
     * dismissable is copied into GuideParams.blockTouchThrough. The activity must be stored before
     * buildShowcase runs, because the string and style lookups go through it.
     */
    public ShareShowcaseGuide(Activity activity, View target, boolean dismissable) {
        this.activity = activity;
        this.dismissable = dismissable;
        buildShowcase(target);
    }

    private void buildShowcase(View root) {
        GuideParams params = new GuideParams();
        params.activity = activity;
        params.circular = true;
        params.targetId = padding;
        params.blockTouchThrough = dismissable;
        params.target = root;

        String guideText = activity.getString(R.string.map_share_to_get_more_swift_coin);
        SpannableString ss = new SpannableString(guideText);
        TextAppearanceSpan guideSmallTa = new TextAppearanceSpan(activity, R.style.GuideSmall);
        TextAppearanceSpan guideBigTa = new TextAppearanceSpan(activity, R.style.GuideBig);

        // The span runs from 0 to the string's length, so the whole prompt gets GuideSmall;
        // INCLUSIVE_EXCLUSIVE also covers text inserted at its start.
        ss.setSpan(guideSmallTa, 0, guideText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        params.text = ss;

        showcase = GuideFactory.buildShowcase(params);
    }

    public com.github.amlcurran.showcaseview.ShowcaseView.Builder getShowcase() {
        return showcase;
    }
}
