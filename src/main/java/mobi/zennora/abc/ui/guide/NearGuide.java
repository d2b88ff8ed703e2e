/*
 * Builds a circular ShowcaseView builder for the view with id tv_map_gudie, but only while the
 * activity's map view exists and is visible; otherwise showcase stays null.
 * GuideFactory.createNearWifiGuide relies on that null to leave the guide's seen flag unwritten.
 */
package mobi.zennora.abc.ui.guide;

import static android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import mobi.zennora.deluxe.R;

public class NearGuide {
    private Activity activity;
    private com.github.amlcurran.showcaseview.ShowcaseView.Builder showcase;

    public NearGuide(Activity activity) {
        this.activity=activity;
        buildGuide();
    }

    private void buildGuide() {
        GuideParams params=new GuideParams();
        params.activity=activity;
        params.circular=true;
        params.targetId= R.id.tv_map_gudie;
        params.blockTouchThrough=false;
        // findViewById searches the activity's current layout, so it returns null when that layout
        // has no map view.
        View mapView=activity.findViewById(R.id.map_view);
        // only shown while the map is visible
        if(mapView == null || mapView.getVisibility()!=View.VISIBLE){
            // Returning early leaves showcase null, so getShowcase returns null and GuideManager
            // counts the guide as skipped.
            return;
        }
        String raw = activity.getString(R.string.map_look_for_near_free_wifi);
        SpannableString text=new SpannableString(raw);
        TextAppearanceSpan small = new TextAppearanceSpan(activity, R.style.GuideSmall);
        TextAppearanceSpan small1 = new TextAppearanceSpan(activity, R.style.GuideSmall);
        TextAppearanceSpan big = new TextAppearanceSpan(activity, R.style.GuideBig);
        TextAppearanceSpan big1 = new TextAppearanceSpan(activity, R.style.GuideBig);


        // The whole text gets the GuideSmall appearance.
        text.setSpan(small1,0,raw.length(),SPAN_INCLUSIVE_EXCLUSIVE);

        params.text=text;
        showcase = GuideFactory.buildShowcase(params);
    }

    public com.github.amlcurran.showcaseview.ShowcaseView.Builder getShowcase() {
        return showcase;
    }
}
