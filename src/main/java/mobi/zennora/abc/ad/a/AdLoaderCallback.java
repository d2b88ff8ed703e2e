/*
 * Receives the result of an ad view request made by AdLoaderHelper.loadAdView. When the ad is
 * ready, it hands the view to an AdViewAttachRunnable on the activity's UI thread, which inserts
 * the view into the stored container. Errors are only logged. The activity is held weakly, so a
 * ready ad is dropped once that activity has been collected.
 */
package mobi.zennora.abc.ad.a;

import android.app.Activity;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import mobi.zennora.adlibrary.AdRequestCallback;
import mobi.zennora.adlibrary.AdViewHolder;
import mobi.zennora.adlibrary.SlotInfo;
import mobi.zennora.adlibrary.event.AdInterstitial;
import mobi.zennora.adlibrary.nativead.view.AdCancelListener;

import org.dragonboy.alog.ALog;

class AdLoaderCallback implements AdRequestCallback {
    final AdLoaderHelper helper;
    final SlotInfo adRequest;
    final WeakReference<Activity> activityRef;
    final AdCancelListener closeListener;
    final ViewGroup adContainer;

    AdLoaderCallback(AdLoaderHelper helper, SlotInfo adRequest, WeakReference<Activity> activityRef,
                     AdCancelListener closeListener, ViewGroup adContainer) {
        this.helper = helper;
        this.adRequest = adRequest;
        this.activityRef = activityRef;
        this.closeListener = closeListener;
        this.adContainer = adContainer;
    }

    /**
     * This callback is view-oriented, so interstitial results are ignored here.
     */
    @Override
    public void onAdLoaded(AdInterstitial adInterstitial) {
        //not used here
    }

    @Override
    public void onAdReady(final AdViewHolder adViewHolder) {
        ALog.d("AdLoaderHelper", 4, "ad view loaded: " + adRequest.getPlacement().getKey());
        // A null here means the activity is gone, so no attach is scheduled.
        Activity activity = activityRef.get();
        if (activity != null) {
            activity.runOnUiThread(new AdViewAttachRunnable(this, adViewHolder));
        }
    }

    @Override
    public void onError(int errorCode) {
        ALog.d("AdLoaderHelper", 4, "failed to load ad " + errorCode);
    }
}
