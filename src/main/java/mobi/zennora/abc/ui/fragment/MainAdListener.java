/*
 * Receives the bottom banner ad for the connected-network page and swaps it into the fragment's ad
 * container. Interstitial loads are ignored, and failures are only logged.
 */
package mobi.zennora.abc.ui.fragment;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import mobi.zennora.adlibrary.AdRequestCallback;
import mobi.zennora.adlibrary.AdViewHolder;
import mobi.zennora.adlibrary.event.AdInterstitial;
import mobi.zennora.deluxe.R;

import org.dragonboy.alog.ALog;

class MainAdListener implements AdRequestCallback {
    final WifiConnectedApFragment owner;

    MainAdListener(WifiConnectedApFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(AdInterstitial adInterstitial) {

    }

    @Override
    public void onAdReady(AdViewHolder holder) {
        // A holder without a view changes nothing, so the previous banner and layout states stay
        // as they were.
        View view = holder.getView();
        if (null != view) {
            Log.d("robin", "adview is not null");
            // The fragment's view must still exist when the ad arrives, because the more-layout is
            // looked up through owner.getView().
            RelativeLayout layout = (RelativeLayout) owner.getView().findViewById(R.id.layoutMore);
            // Clears any earlier ad first, so a repeated load replaces the banner instead of
            // stacking views.
            owner.adContainer.removeAllViewsInLayout();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            owner.adContainer.addView(view, layoutParams);
            // INVISIBLE rather than GONE keeps the more-layout's space, so the surrounding views
            // don't shift when the ad appears.
            if (layout.getVisibility() == View.VISIBLE) {
                layout.setVisibility(View.INVISIBLE);
            }
            if (owner.adLayout.getVisibility() != View.VISIBLE) {
                owner.adLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onError(int i) {
        ALog.d("TB_WifiConnectedApFragment", 4, "slot main ad load failed");
    }
}
