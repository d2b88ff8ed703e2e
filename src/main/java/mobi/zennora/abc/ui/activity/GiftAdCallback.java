package mobi.zennora.abc.ui.activity;

import android.util.Log;
import android.view.View;

import mobi.zennora.adlibrary.AdListener;

class GiftAdCallback implements AdListener {
    final MainActivity activity;

    GiftAdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        Log.d("TB_MainActivity", "gift ad load success");
        // Both load callbacks show the gift image and, if the drawable exists, play it; the added
        // listener stops it after one loop.
        activity.imageLayout.setVisibility(View.VISIBLE);

        if(activity.giftDrawable != null){
            activity.giftDrawable.addAnimationListener(new GiftAdLoopListenerA(this));
            activity.giftDrawable.start();
        }
    }

    @Override
    public void onAdReady() {
        Log.d("TB_MainActivity", "gift ad load success");
        activity.imageLayout.setVisibility(View.VISIBLE);

        if(activity.giftDrawable != null){
            activity.giftDrawable.addAnimationListener(new GiftAdLoopListenerB(this));
            activity.giftDrawable.start();
        }
    }

    @Override
    public void onAdFailed(int reason) {
        // On failure the gift layout stays as it was; only the reason code is logged.
        Log.d("TB_MainActivity", "gift ad load failed "+reason);
    }
}
