/*
 * Handles ad request results for HistoryActivity. A ready banner view is appended to
 * activity.adLayout at full width and content height, and a loaded interstitial is shown at once.
 */
package oplayer.nmbb.com.myapplication;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import mobi.zennora.adlibrary.AdRequestCallback;
import mobi.zennora.adlibrary.AdViewHolder;
import mobi.zennora.adlibrary.event.AdInterstitial;

class HistoryAdListener implements AdRequestCallback {
    final HistoryActivity activity;

    HistoryAdListener(HistoryActivity histroyActivity) {
        activity = histroyActivity;
    }

    @Override
    public void onAdReady(AdViewHolder adView) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        activity.adLayout.addView(adView.getView(), layoutParams);
    }

    @Override
    public void onAdLoaded(AdInterstitial interstitial) {
        interstitial.show();
    }

    /**
     * Errors leave adLayout unchanged, and the error code is not read.
     */
    @Override
    public void onError(int errorCode) {

    }
}
