/*
 * Reacts to ad-request outcomes for the desk float dialog. When an ad is ready, it gets the given
 * close listener as its click handler and its view is handed to the manager. The manager's flip
 * animation then runs for one second.
 */
package mobi.zennora.abc.ui.dialog;

import android.util.Log;

import mobi.zennora.adlibrary.AdRequestCallback;
import mobi.zennora.adlibrary.AdViewHolder;
import mobi.zennora.adlibrary.CloseListener;
import mobi.zennora.adlibrary.event.AdInterstitial;

class AdLoadListener implements AdRequestCallback {

    final DeskFloatDialogMgr dialogMgr;
    final CloseListener closeListener;

    AdLoadListener(DeskFloatDialogMgr dialogMgr, CloseListener closeListener) {
        this.dialogMgr = dialogMgr;
        this.closeListener = closeListener;
    }

    @Override
    public void onAdLoaded(AdInterstitial adInterstitial) {

    }

    @Override
    public void onAdReady(AdViewHolder holder) {
        holder.setAdClickListener(closeListener);
        this.dialogMgr.adView = holder.getView();
        this.dialogMgr.flipAnimator.setDuration(1000).start();
    }

    /**
     * A failed request is only logged, so the manager's adView is left as it was and the flip
     * animation does not start.
     */
    @Override
    public void onError(int i) {
        Log.d("Test_ad ", "add load failed");
    }
}
