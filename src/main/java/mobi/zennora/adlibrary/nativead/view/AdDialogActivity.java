/*
 * Shows a native ad inside a dialog-styled activity whose window is stretched to the full display
 * width. onCreate binds the loading panel views from the inflated layout and then calls loadAd.
 * loadAd reads the AdSlot extra, starts the loading animation and posts a 30-second
 * LoadTimeoutTask on the shared Handler. It then asks AdManager2 to load the slot, passing an
 * AdDialogListener that gets the same timeout task. onDestroy clears every pending Handler post
 * and the ad container, so the timeout cannot touch the views after the activity is gone.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

public class AdDialogActivity extends Activity {
    private int lightGrayColor;
    private int whiteColor;
    private int grayColor;
    private int facebookColor;
    private int darkGrayColor;
    /**
     * These view fields are package-visible so LoadTimeoutTask can change loadingText and
     * loadingImage directly when the timeout fires.
     */
    RelativeLayout ministoreLayout;
    ImageView loadingImage ;
    TextView  loadingText ;
    AnimationDrawable loadingAnimation;
    LinearLayout adContainer;
    private final String TAG = "AdDiaologActivity";
    Handler handler ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //set requestFeature
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Intent intent = this.getIntent();
        handler = new Handler();
        setContentView(LayoutRes.dialog_activity_ad);
        this.adContainer = (LinearLayout) findViewById(IdRes.nativeAdContainer);
        this.ministoreLayout = (RelativeLayout) findViewById(IdRes.rl_ministore);
        this.loadingImage = (ImageView) findViewById(IdRes.iv_loading);
        this.loadingText = (TextView) findViewById(IdRes.tv_loading);
        // Assumes the loading image's drawable in the layout is an AnimationDrawable, since any
        // other drawable throws ClassCastException here. A missing drawable leaves the field null
        // for loadAd to try again.
        loadingAnimation = (AnimationDrawable) this.loadingImage.getDrawable();

        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();

        // Multiplying by 1.0 keeps the full width, so a 1080-pixel-wide display gives params.width
        // 1080. The height attribute is left as it was.
        double width = display.getWidth() * 1.0;
        params.width = (int)width;

        this.getWindow().setAttributes(params);

        initColors();
        loadAd();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 初始化配色
     */
    private void initColors() {
        lightGrayColor = 0xffcccccc;
        whiteColor = 0xffffffff;

        // 0x4e, 0x56 and 0x65 are 78, 86 and 101, the same components used for darkGrayColor
        // below.
        grayColor = Color.argb(255, 0x4e, 0x56, 0x65);
        facebookColor = Color.argb(255, 59, 89, 152);

        darkGrayColor = Color.argb(255, 78, 86, 101);
    }

    public void loadAd(){
        Intent intent = getIntent();
        // The caller must put a serializable AdSlot under "adPlacement". If it is absent, adSlot
        // is null and getKey throws NullPointerException.
        AdSlot adSlot = (AdSlot) intent.getSerializableExtra("adPlacement");
        AdLog.debug("robin", adSlot.getKey());
        SlotInfo slotInfo = new SlotInfoBuilder(adSlot).build();

        LoadTimeoutTask runnable = new LoadTimeoutTask(this);

        if (this.ministoreLayout.getVisibility() == View.GONE) {
            this.ministoreLayout.setVisibility(View.VISIBLE);
        }

        if(loadingAnimation == null){
            loadingAnimation = (AnimationDrawable) this.loadingImage.getDrawable();
        }
        loadingAnimation.start();
        // The timeout is posted before the load starts, so it is already pending when the listener
        // receives it. If nothing removes it within 30000 ms, it swaps the loading text and image
        // for the failure state.
        handler.postDelayed(runnable, 30000);
        AdManager2.loadAd(slotInfo, new AdDialogListener(this, runnable,slotInfo));

    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every callback and message on this Handler, including a
        // LoadTimeoutTask that is still pending.
        this.handler.removeCallbacksAndMessages(null);
        if(adContainer != null){
            adContainer.removeAllViewsInLayout();
        }
    }


}
