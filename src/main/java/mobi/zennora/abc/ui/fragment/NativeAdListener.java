/*
 * Ad-library callback for the WiFi-closed page's native banner. Only the ready event acts: it puts
 * the ad view into the fragment's ad container and wires its close button, while errors and
 * interstitial loads are ignored.
 */
package mobi.zennora.abc.ui.fragment;

import android.view.View;

import mobi.zennora.adlibrary.AdRequestCallback;
import mobi.zennora.adlibrary.AdViewHolder;
import mobi.zennora.adlibrary.event.AdInterstitial;

import org.dragonboy.alog.ALog;

class NativeAdListener implements AdRequestCallback {

    final WifiClosedFragment fragment;

    NativeAdListener(WifiClosedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode) {
    }

    @Override
    public void onAdLoaded(AdInterstitial adInterstitial) {
    }

    @Override
    public void onAdReady(AdViewHolder adViewHolder) {
        // Ads that arrive after the page was hidden are dropped, so a late response never fills a
        // container the user can't see.
        if (fragment.isVisible()) {
            ALog.d("TB_WifiClosedFragment", 4, "onAdloaded");
            // 加载native成功
            View view = adViewHolder.getView();
            // banner为空
            if (view == null) {
                return;
            }
            // 添加监听器,取消回调
            adViewHolder.setCancelListener(new NativeAdCloseListener(this, view));
            // Clearing first makes a reload replace the previous ad rather than stack a second one
            // beside it.
            fragment.adLayout.removeAllViewsInLayout();
            fragment.adLayout.addView(view);
            if (fragment.adLayout.getVisibility() != View.VISIBLE) {
                fragment.adLayout.setVisibility(View.VISIBLE);
            }

        }
    }

}
