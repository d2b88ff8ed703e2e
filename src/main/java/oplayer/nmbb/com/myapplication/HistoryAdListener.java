package oplayer.nmbb.com.myapplication;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import mobi.zennora.adlibrary.g;
import mobi.zennora.adlibrary.l;
import mobi.zennora.adlibrary.event.i;

/**
 * Puts the received ad view into the history screen's ad container.
 */
class HistoryAdListener implements g {
    final HistoryActivity activity;

    HistoryAdListener(HistoryActivity histroyActivity) {
        activity = histroyActivity;
    }

    @Override
    public void a(l adView) {
        // Full width, wrap-content height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        activity.adContainer.addView(adView.a(), layoutParams);
    }

    @Override
    public void a(i interstitial) {
        interstitial.a();
    }

    /**
     * This callback is ignored, so the container stays empty.
     */
    @Override
    public void a(int errorCode) {

    }
}
