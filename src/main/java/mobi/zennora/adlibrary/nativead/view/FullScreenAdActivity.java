/*
 * Loads a native ad in a full-screen activity, using the fs_ view ids for its loading panel.
 * onCreate binds the views and calls loadAd. loadAd reads the AdSlot extra, starts the loading
 * animation and posts a FailureRunnable 30 seconds ahead. It then calls AdManager2.loadAdForced
 * with a FullScreenLoadListener that holds that runnable. onDestroy removes all Handler posts and
 * clears the ad container.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mobi.zennora.adlibrary.AdManager2;
import mobi.zennora.adlibrary.AdSlot;
import mobi.zennora.adlibrary.IdRes;
import mobi.zennora.adlibrary.LayoutRes;
import mobi.zennora.adlibrary.SlotInfo;
import mobi.zennora.adlibrary.SlotInfoBuilder;
import mobi.zennora.adlibrary.util.AdLog;

public class FullScreenAdActivity extends Activity{


    RelativeLayout ministoreLayout;
    ImageView loadingImage ;
    TextView  loadingText ;
    AnimationDrawable loadingAnimation;
    LinearLayout adContainer;
    Handler handler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdLog.debug("robin", "FullScreenAdActivity. start");
        //set requestFeature
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);



        handler = new Handler();
        setContentView(LayoutRes.activity_fullscreen__ad);
        this.adContainer = (LinearLayout) findViewById(IdRes.fs_nativeAdContainer);
        this.ministoreLayout = (RelativeLayout) findViewById(IdRes.fs_rl_ministore);
        this.loadingImage = (ImageView) findViewById(IdRes.fs_iv_loading);
        this.loadingText = (TextView) findViewById(IdRes.fs_tv_loading);
        // The fs_iv_loading drawable must be an AnimationDrawable or this cast throws. A null
        // drawable leaves the field for loadAd to fetch again.
        loadingAnimation = (AnimationDrawable) this.loadingImage.getDrawable();
        loadAd();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    protected void onDestroy(){
        super.onDestroy();
        this.handler.removeCallbacksAndMessages(null);
        if(adContainer != null){
            adContainer.removeAllViewsInLayout();
        }
    }

    /**
     * Only calls super and never calls setIntent, so getIntent in loadAd keeps returning the
     * intent that started the activity.
     */
    protected void onNewIntent(Intent intent){
        super.onNewIntent(intent);

    }


    public void loadAd(){
        Intent intent = getIntent();
        // A missing "adPlacement" extra makes adSlot null, and getKey then throws
        // NullPointerException.
        AdSlot adSlot = (AdSlot) intent.getSerializableExtra("adPlacement");
        AdLog.debug("robin", adSlot.getKey());
        SlotInfo slotInfo = new SlotInfoBuilder(adSlot).build();
        FailureRunnable runnable = new FailureRunnable(this);
        if (this.ministoreLayout.getVisibility() == View.GONE) {
            this.ministoreLayout.setVisibility(View.VISIBLE);
        }
        if(loadingAnimation == null){
            loadingAnimation = (AnimationDrawable) this.loadingImage.getDrawable();
        }
        loadingAnimation.start();
        handler.postDelayed(runnable, 30000);
        AdManager2.loadAdForced(slotInfo, new FullScreenLoadListener(this, runnable));

    }

}
