/*
 * Builds a circular ShowcaseView builder around the given view with the document-sharing string in
 * the small guide style, for GuideFactory.createFileGuide to return unbuilt.
 */
package mobi.zennora.abc.ui.guide;

import static android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import mobi.zennora.deluxe.R;

public class FileGuide {
    private Activity activity;
    private int targetId;
    private com.github.amlcurran.showcaseview.ShowcaseView.Builder showcase;

    public FileGuide(Activity activity, View target) {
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
        String raw = activity.getString(R.string.ft_app_share_doc);
        SpannableString text=new SpannableString(raw);
        TextAppearanceSpan small = new TextAppearanceSpan(activity, R.style.GuideSmall);
        // The span runs from 0 to the string's length, covering every character.
        text.setSpan(small,0,raw.length(),SPAN_INCLUSIVE_EXCLUSIVE);

        params.text=text;
        // A non-null target makes buildShowcase use the view-based Builder constructor.
        showcase = GuideFactory.buildShowcase(params);
    }

    public com.github.amlcurran.showcaseview.ShowcaseView.Builder getShowcase() {
        return showcase;
    }
}
