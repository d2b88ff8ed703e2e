/*
 * Creates each guide's ShowcaseView builder, gated by a per-guide flag in preferences so that a
 * guide is offered once unless ignoreCooldown is set. Most create methods check the flag, write
 * it, then build the guide object and return its builder; the near-map guide writes it only when a
 * builder came back. buildShowcase and buildAlertShowcase turn GuideParams into the library's
 * builder, and the static guideActive flag is shared with GuideManager and the listeners to keep
 * guides from overlapping.
 */
package mobi.zennora.abc.ui.guide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.amlcurran.showcaseview.AlertShowCaseView;

import java.io.Serializable;

import org.dragonboy.util.NetworkUtils2;
import org.dragonboy.util.PrefUtil;

public class GuideFactory implements Serializable {

    // set while a guide is on screen
    public static boolean guideActive=false;

    // when set, guides are shown again even if they were already marked as seen
    public static boolean ignoreCooldown = false;

    public static com.github.amlcurran.showcaseview.ShowcaseView.Builder createFindWifiGuide(Activity activity){
        // A stored true means the guide was already handed out, so null is returned and
        // GuideManager counts it as skipped.
        if(!ignoreCooldown && PrefUtil.getBoolean(activity, "GuideFactory_FindWifiGuide")) return null;
        // The flag is written before the guide is built, so a builder that the caller never shows
        // still counts as seen.
        if(!ignoreCooldown)PrefUtil.putBoolean(activity,"GuideFactory_FindWifiGuide",true);
        FindGuide guide=new FindGuide(activity);
        return guide.getShowcase();
    }

    public static com.github.amlcurran.showcaseview.ShowcaseView.Builder createConnectWifiGuide(Activity activity, View anchor){
        if(!ignoreCooldown && PrefUtil.getBoolean(activity, "GuideFactory_ConnectWifiGuide")) return null;
        if(!ignoreCooldown)PrefUtil.putBoolean(activity,"GuideFactory_ConnectWifiGuide",true);
        ConnectGuide guide=new ConnectGuide(activity,anchor);
        return guide.getShowcase();
    }

    public static com.github.amlcurran.showcaseview.ShowcaseView.Builder createShareWifiGuide(Activity activity, View anchor){
        if(!ignoreCooldown && PrefUtil.getBoolean(activity, "GuideFactory_ShareWifiGuide")) return null;
        if(!ignoreCooldown)PrefUtil.putBoolean(activity,"GuideFactory_ShareWifiGuide",true);
        ShareShowcaseGuide guide = new ShareShowcaseGuide(activity,anchor,false);
        return guide.getShowcase();
    }
    /**
     * Builds the same kind of guide as createShareWifiGuide but under its own preference key, so
     * each of the two is offered once independently.
     */
    public static com.github.amlcurran.showcaseview.ShowcaseView.Builder createShareWifiIconGuide(Activity activity, View anchor){
        if(!ignoreCooldown && PrefUtil.getBoolean(activity, "GuideFactory_ShareWifiGuideIcon")) return null;
        if(!ignoreCooldown)PrefUtil.putBoolean(activity,"GuideFactory_ShareWifiGuideIcon",true);
        ShareShowcaseGuide guide = new ShareShowcaseGuide(activity,anchor,false);
        return guide.getShowcase();
    }

    public static com.github.amlcurran.showcaseview.ShowcaseView.Builder createHowToUseGuide(Activity activity){
        if(!ignoreCooldown && PrefUtil.getBoolean(activity, "GuideFactory_HowToUseGuide")) return null;
        if(!ignoreCooldown)PrefUtil.putBoolean(activity,"GuideFactory_HowToUseGuide",true);
        HowToUseGuide guide=new HowToUseGuide(activity);
        return guide.getShowcase();
    }

    public static com.github.amlcurran.showcaseview.ShowcaseView.Builder createRewardWifiGuide(Activity activity, View anchor){
        if(!ignoreCooldown && PrefUtil.getBoolean(activity, "GuideFactory_RewardWifiGuide")) return null;
        if(!ignoreCooldown)PrefUtil.putBoolean(activity,"GuideFactory_RewardWifiGuide",true);
        ThanksShowcaseGuide guide = new ThanksShowcaseGuide(activity, anchor);
        return guide.getShowcase();
    }

    public static void showExplainGuide(Activity activity, int id){
        // Unlike the create methods this returns nothing: it needs no guide on screen, a connected
        // network and NetworkUtils2.isAvailable, and sets guideActive itself, which
        // ExplainGuideListener clears on hide.
        if(!guideActive && hasConnectedNetwork(activity) && NetworkUtils2.isAvailable(activity)){
            // A guide already marked seen returns here without touching guideActive.
            if(!ignoreCooldown && PrefUtil.getBoolean(activity, "GuideFactory_ExplainWifiGuide")) return;
            if(!ignoreCooldown)PrefUtil.putBoolean(activity,"GuideFactory_ExplainWifiGuide",true);
            ExplainGuide guide = new ExplainGuide(activity,id);
            guideActive=true;
        }
    }

    public static com.github.amlcurran.showcaseview.ShowcaseView.Builder createAccountWifiGuide(Activity activity, View view){
        if(!ignoreCooldown && PrefUtil.getBoolean(activity, "GuideFactory_AccountWifiGuide")) return null;
        if(!ignoreCooldown)PrefUtil.putBoolean(activity,"GuideFactory_AccountWifiGuide",true);
        AccountGuide guide=new AccountGuide(activity,view);
        return guide.getShowcase();
    }

    public static com.github.amlcurran.showcaseview.ShowcaseView.Builder createFileGuide(Activity activity, View view) {
        if(!ignoreCooldown && PrefUtil.getBoolean(activity, "GuideFactory_FileGuide")) return null;
        if(!ignoreCooldown)PrefUtil.putBoolean(activity,"GuideFactory_FileGuide",true);
        FileGuide guide = new FileGuide(activity,view);
        return guide.getShowcase();
    }

    public static com.github.amlcurran.showcaseview.ShowcaseView.Builder createDetailWifiGuide(Activity activity, Point detailPoint, RelativeLayout detailLayout) {
        if(!ignoreCooldown && PrefUtil.getBoolean(activity, "GuideFactory_DetailWifiGuide")) return null;
        if(!ignoreCooldown)PrefUtil.putBoolean(activity,"GuideFactory_DetailWifiGuide",true);
        // transparent placeholder view that serves as the showcase target
        TextView view = new TextView(activity);
        // The placeholder is a 30 by 30 pixel view shifted 5 pixels up and left of the point.
        // Example: a point at (100, 200) puts it at (95, 195), reaching to (125, 225).
        view.setX(detailPoint.x-5);
        view.setY(detailPoint.y-5);
        view.setBackgroundColor(Color.parseColor("#00000000"));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(30,30);
        // The view is added to detailLayout before DetailGuide gets it, and RemoveViewListener
        // takes it out again when the showcase hides.
        detailLayout.addView(view,params);
        DetailGuide guide=new DetailGuide(activity,view);
        guide.setListener(new RemoveViewListener(detailLayout,view));
        return guide.getShowcase();
    }

    public static com.github.amlcurran.showcaseview.ShowcaseView.Builder createNearWifiGuide(Activity activity) {
        // Here the flag is read as usual but written only after NearGuide returns a builder, so a
        // guide skipped because the map is hidden can be offered again later.
        if(ignoreCooldown || !PrefUtil.getBoolean(activity, "GuideFactory_NearWifiGuideId")) {
            NearGuide guide=new NearGuide(activity);
            com.github.amlcurran.showcaseview.ShowcaseView.Builder showcase = guide.getShowcase();
            if (showcase != null) {
                PrefUtil.putBoolean(activity, "GuideFactory_NearWifiGuideId", true);
            }
            return showcase;
        }
        return null;
    }
    public static com.github.amlcurran.showcaseview.ShowcaseView.Builder buildShowcase(GuideParams params) {
        // A view target takes precedence; with a null target the view id is used instead. Both
        // branches call doNotBlockTouches.
        if (params.target != null) {
            return new com.github.amlcurran.showcaseview.ShowcaseView.Builder(params.activity,params.target,params.circular).setContentText(params.text).doNotBlockTouches();
        }
        return new com.github.amlcurran.showcaseview.ShowcaseView.Builder(params.activity, params.targetId, params.circular).setContentText(params.text).doNotBlockTouches();
    }

    public static AlertShowCaseView buildAlertShowcase(GuideParams params) {
        if (params.target != null) {
            // Same choice as buildShowcase, but build() is called here and the built view is
            // returned.
            return new com.github.amlcurran.showcaseview.ShowcaseView.Builder(params.activity,params.target,params.circular).setContentText(params.text).doNotBlockTouches().build();
        }
        return new com.github.amlcurran.showcaseview.ShowcaseView.Builder(params.activity, params.targetId, params.circular).setContentText(params.text).doNotBlockTouches().build();
    }

    public static boolean hasConnectedNetwork(Context context) {
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] allNetworkInfo;
        // A missing ConnectivityManager, a null array or an empty one all give false; otherwise
        // the first network found in the CONNECTED state returns true.
        if (conn != null && (allNetworkInfo = conn.getAllNetworkInfo()) != null && allNetworkInfo.length > 0) {
            for (int i = 0; i < allNetworkInfo.length; i++) {
                if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED)
                    return true;
            }
        }
        return false;
    }
}
