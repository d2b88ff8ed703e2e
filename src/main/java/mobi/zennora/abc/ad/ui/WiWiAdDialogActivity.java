/*
 * Full-screen dialog activity that first plays a bundled GIF, then loads a native ad into a
 * container. GifFinishListener calls requestAd once the animation completes. requestAd posts a
 * 30-second timeout task and hands a WiWiAdLoadCallback to AdLoaderHelper, which cancels that task
 * on success or error. onDestroy clears pending handler work, the ad container and the GIF
 * drawable.
 */
package mobi.zennora.abc.ad.ui;

import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.IOException;

import mobi.zennora.abc.ad.a.AdLoaderHelper;
import mobi.zennora.abc.ui.lifecycle.BaseActivity;
import mobi.zennora.adlibrary.SlotInfo;
import mobi.zennora.adlibrary.SlotInfoBuilder;
import mobi.zennora.adlibrary.WifiClonePlacement;
import mobi.zennora.deluxe.R;

import org.dragonboy.util.PrefUtil;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class WiWiAdDialogActivity extends BaseActivity {
    LinearLayout adContainer;
    GifImageView gifView;
    /**
     * This is shared with WiWiAdLoadCallback so the callback can remove the pending timeout task.
     */
    Handler handler;
    private GifDrawable gifDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_activity_wiwi_ad);

        handler = new Handler();
        initViews();
    }

    private void initViews(){
        RelativeLayout wiwiLayout = (RelativeLayout) findViewById(R.id.wiwiLayout);
        // The minimum size is set to the display dimensions so the dialog layout fills the screen.
        int width = this.getWindowManager().getDefaultDisplay().getWidth();
        int height = this.getWindowManager().getDefaultDisplay().getHeight();
        wiwiLayout.setMinimumWidth(width);
        wiwiLayout.setMinimumHeight(height);

        gifView = (GifImageView)this.findViewById(R.id.wiwi_down_img);
        try {
            gifDrawable = new GifDrawable(getAssets(),"wiwi_down.gif");
        } catch (IOException e) {
            e.printStackTrace();
        }
        gifView.setBackgroundDrawable(gifDrawable);
        gifDrawable.addAnimationListener(new GifFinishListener(this));
        adContainer = (LinearLayout)this.findViewById(R.id.nativeAdContainer);
    }

    final void requestAd() {
        Bundle extras = new Bundle();
        // The stored coin reward count travels with the ad request as an extra under the same key.
        // It is 0 when nothing is stored.
        int rewardCount = PrefUtil.getInt(WiWiAdDialogActivity.this,
                "coin_reward_count", 0);
        extras.putInt("coin_reward_count", rewardCount);
        Runnable timeoutRunnable = new TimeoutRunnable(this);
        SlotInfo slot = new SlotInfoBuilder(WifiClonePlacement.wifi_clone_main_wiwi)
                .withExtras(extras).build();
        // The timeout is posted before loading so that a callback arriving quickly can still find
        // and remove it.
        handler.postDelayed(timeoutRunnable, 30000);
        AdLoaderHelper.getInstance().loadAdWithListener(new WiWiAdLoadCallback(this, timeoutRunnable), slot);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, including the timeout task.
        handler.removeCallbacksAndMessages(null);
        if(adContainer != null){
            adContainer.removeAllViewsInLayout();
        }
        if(gifDrawable != null && !gifDrawable.isRecycled()){
            gifDrawable.recycle();
        }
    }
}
