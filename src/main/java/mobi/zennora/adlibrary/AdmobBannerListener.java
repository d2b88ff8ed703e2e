/*
 * Treats an AdMob banner being opened as a click: it logs the click with the holder's request,
 * time and name, notifies the close listener, then clears the slot's AdCache entry.
 */
package mobi.zennora.adlibrary;

import com.google.android.gms.ads.AdListener;

import mobi.zennora.adlibrary.admob.AdCache;
import mobi.zennora.adlibrary.util.AdLog;
import mobi.zennora.adlibrary.util.AdNetwork;
import mobi.zennora.adlibrary.util.AdTracker;

class AdmobBannerListener extends AdListener {
    final AdViewHolder holder;
    final CloseListener listener;

    AdmobBannerListener(AdViewHolder holder, CloseListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        AdLog.log("robin", "admob banner clicked");
        AdTracker.logClick(holder.request, holder.timestamp, holder.name, AdNetwork.ADMOB_BANNER);
        this.listener.onClose();
        
        AdCache.getInstance().clear(holder.slot);
    }
}
