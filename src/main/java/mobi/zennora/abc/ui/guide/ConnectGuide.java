/*
 * Builds a circular ShowcaseView builder around the given view whose text mixes styled words with
 * the key icon. The string resource holds a marker, and its index sets three spans: text before
 * it, an ImageSpan drawing the icon over the marker's characters, and text after it.
 * GuideFactory.buildShowcase then wraps everything in an unbuilt builder.
 */
package mobi.zennora.abc.ui.guide;

import static android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import mobi.zennora.deluxe.R;

public class ConnectGuide {
    private Activity activity;
    private int targetId;
    private com.github.amlcurran.showcaseview.ShowcaseView.Builder showcase;

    public ConnectGuide(Activity activity, View target) {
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
        String stringWithCommands=activity.getString(R.string.map_click_and_connect);
        SpannableString spannableString = new SpannableString(stringWithCommands);
        TextAppearanceSpan small = new TextAppearanceSpan(activity, R.style.GuideSmall);
        // Despite its name this span also uses GuideSmall, so the text after the icon looks the
        // same as the text before it.
        TextAppearanceSpan big = new TextAppearanceSpan(activity, R.style.GuideSmall);
        ImageSpan imageSpan = new ImageSpan(activity, R.drawable.ic_wifi_key);
        // the marker in the text is replaced by the key icon
        String pattern = "'#*#'";
        int startTextBeforeSmall = 0;
        // indexOf gives -1 when the marker is missing, and setSpan then rejects the range 0 to -1,
        // so the resource must contain the marker.
        int endTextBeforeSmall = stringWithCommands.indexOf(pattern);
        int startIconHow = endTextBeforeSmall;
        int endIconHow = startIconHow + pattern.length();
        // The after-text starts one character past the marker's end. Example: a marker at 10 with
        // its 5 characters gives an icon from 10 to 15 and styled text from 16 to the end, leaving
        // the character at 15 without a text span.
        int startTextAfterSmall = endIconHow + 1;
        int endTextAfterSmall = spannableString.length();
        spannableString.setSpan(small,startTextBeforeSmall,endTextBeforeSmall,SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(imageSpan, startIconHow, endIconHow, SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(big,startTextAfterSmall,endTextAfterSmall,SPAN_INCLUSIVE_EXCLUSIVE);
        params.text=spannableString;
        showcase = GuideFactory.buildShowcase(params);
    }

    public com.github.amlcurran.showcaseview.ShowcaseView.Builder getShowcase() {
        return showcase;
    }
}
