/*
 * Receives ad preload callbacks, logging start and each progress value at info level; finish does
 * nothing.
 */
package mobi.rendalia.defender.lib;

import mobi.rendalia.defender.lib.util.Logger;
import mobi.zennora.adlibrary.AdPreloadListener;

final class AdLoadListener implements AdPreloadListener {

	@Override
	public void onStart() {
		Logger.info("onAdLoaded");
	}

	@Override
	public void onProgress(int progress) {
		Logger.info("onAdLoadFailed " + progress);
	}

	@Override
	public void onFinish() {

	}
}
