/*
 * Builds a circular ShowcaseView builder for the view with id imgFreeExplain, joining two string
 * resources and drawing the explain icon over a marker in the joined text. Spans come from the
 * first string's length and the marker's index, so the text before, the icon and the text after
 * each get their own span.
 */
package mobi.zennora.abc.ui.guide;

import static android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;

import mobi.zennora.deluxe.R;

public class HowToUseGuide {
    private Activity activity;
    private com.github.amlcurran.showcaseview.ShowcaseView.Builder showcase;
    public HowToUseGuide(Activity activity) {
        this.activity=activity;
        buildGuide();
    }

    private void buildGuide() {
        GuideParams params=new GuideParams();
        params.activity=activity;
        params.circular=true;
        params.targetId= R.id.imgFreeExplain;
        params.blockTouchThrough=false;
        String stringWithCommands=activity.getString(R.string.map_look_for_how_to_use_free_wifi);
        stringWithCommands+=activity.getString(R.string.map_learn_more);
        SpannableString spannableString = new SpannableString(stringWithCommands);
        TextAppearanceSpan small = new TextAppearanceSpan(activity, R.style.GuideSmall);
        TextAppearanceSpan small2 = new TextAppearanceSpan(activity, R.style.GuideSmall);
        TextAppearanceSpan big = new TextAppearanceSpan(activity, R.style.GuideBig);
        ImageSpan imageSpan = new ImageSpan(activity, R.drawable.ic_free_wifi_explain);
        // This covers only the first resource's characters, from 0 to its length.
        spannableString.setSpan(small,0,activity.getString(R.string.map_look_for_how_to_use_free_wifi).length(), SPAN_INCLUSIVE_EXCLUSIVE);
        // the marker in the text is replaced by the explain icon
        String pattern = "'#*#'";
        int startTextBeforeSmall = activity.getString(R.string.map_look_for_how_to_use_free_wifi).length();
        // indexOf searches the whole joined string, so the marker must sit at or after the first
        // string's end; otherwise start exceeds end and setSpan rejects the range.
        int endTextBeforeSmall = stringWithCommands.indexOf(pattern);
        int startIconHow = endTextBeforeSmall;
        int endIconHow = startIconHow + pattern.length();
        // Unlike ConnectGuide, the after-text begins right at the marker's end. Example: a first
        // string of 20 characters and a marker at 30 give small spans 0 to 20 and 20 to 30, the
        // icon from 30 to 35, and small text from 35 to the end.
        int startTextAfterSmall = endIconHow;
        int endTextAfterSmall = spannableString.length();
        spannableString.setSpan(new TextAppearanceSpan(activity, R.style.GuideSmall),startTextBeforeSmall,endTextBeforeSmall,SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(imageSpan, startIconHow, endIconHow, SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(small2,startTextAfterSmall,endTextAfterSmall,SPAN_INCLUSIVE_EXCLUSIVE);
        params.text=spannableString;
        showcase = GuideFactory.buildShowcase(params);
    }

    public com.github.amlcurran.showcaseview.ShowcaseView.Builder getShowcase() {
        return showcase;
    }
}
