package mobi.rendalia.defender.lib.views;

import mobi.rendalia.defender.lib.stats.StatsReporter;
import mobi.rendalia.defender.lib.util.Logger;
import mobi.zennora.adlibrary.AdRequestCallback;
import mobi.zennora.adlibrary.AdViewHolder;
import mobi.zennora.adlibrary.event.AdInterstitial;

class AdLoadListener implements AdRequestCallback {

	final LockView standbyView;

	AdLoadListener(LockView sb) {
		standbyView = sb;
	}

	@Override
	public void onAdReady(AdViewHolder adViewHolder) {//广告加载成功时调用
		Logger.debug("onViewLoaded");
		// Touch and privacy listeners are set before the view is taken. Starting the slide then
		// adds it to the container. A failed load is only logged and counted.
		adViewHolder.setTouchListener(new PrivacyTouchListener(this));
		adViewHolder.setPrivacyClickListener(new PrivacyClickListener(this));
		standbyView.adView = adViewHolder.getView();
		standbyView.slideAnimator.setFloatValues(-standbyView.getHeight(), 0);
		standbyView.slideAnimator.setDuration(500).start();
	}

    @Override
    public void onAdLoaded(AdInterstitial adInterstitial) {
        Logger.debug("onInterstitialAdLoaded");
    }

    @Override
	public void onError(int errorCode) {//广告加载失败时调用
		StatsReporter.report("Standby_GainAD_failed", null, null);
		Logger.debug("onViewLoadFailed " + errorCode);
	}
}
