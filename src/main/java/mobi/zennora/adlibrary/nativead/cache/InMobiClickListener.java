/*
 * Handles clicks on views passed to InMobiNativeAd.registerViews. It notifies the stored
 * CloseListener when one is set, asks the InMobi ad to report the click and open its landing page,
 * then logs the click as InMobi.
 */
package mobi.zennora.adlibrary.nativead.cache;

import android.view.View;

import mobi.zennora.adlibrary.util.AdNetwork;
import mobi.zennora.adlibrary.util.AdTracker;

class InMobiClickListener implements View.OnClickListener {
    final InMobiNativeAd owner;

    InMobiClickListener(InMobiNativeAd owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.clickTrackingListener != null) {
            owner.clickTrackingListener.onClose();
        }
        owner.inMobiAd.reportAdClickAndOpenLandingPage(null);
        AdTracker.logClick(owner.adContext, owner.timestamp, owner.placementId, AdNetwork.INMOBI);
    }
}
