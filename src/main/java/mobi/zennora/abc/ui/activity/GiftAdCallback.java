/*
 * Handles the result of the gift ad request on the main screen. Both success callbacks make the
 * gift image layout visible and, when the gift GIF drawable exists, attach a listener that stops
 * it after a completed loop and then start it. A failure is only logged with its reason code.
 */
package mobi.zennora.abc.ui.activity;

import android.util.Log;
import android.view.View;

import mobi.zennora.adlibrary.AdRequestCallback;
import mobi.zennora.adlibrary.AdViewHolder;
import mobi.zennora.adlibrary.event.AdInterstitial;

class GiftAdCallback implements AdRequestCallback {
    final MainActivity activity;

    GiftAdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(AdInterstitial ad) {
        Log.d("TB_MainActivity", "gift ad load success");
        activity.imageLayout.setVisibility(View.VISIBLE);

        // The drawable may be absent, and then only the layout is made visible and no animation
        // runs.
        if(activity.giftDrawable != null){
            activity.giftDrawable.addAnimationListener(new GiftAdLoopListenerA(this));
            activity.giftDrawable.start();
        }
    }

    @Override
    public void onAdReady(AdViewHolder adViewHolder) {
        Log.d("TB_MainActivity", "gift ad load success");
        activity.imageLayout.setVisibility(View.VISIBLE);

        if(activity.giftDrawable != null){
            activity.giftDrawable.addAnimationListener(new GiftAdLoopListenerB(this));
            activity.giftDrawable.start();
        }
    }

    @Override
    public void onError(int reason) {
        Log.d("TB_MainActivity", "gift ad load failed "+reason);
    }
}
