/*
 * Base for a loaded interstitial of either network; it keeps the slot, load time and request id
 * from the loader, so show and click reports match the original request.
 */
package mobi.zennora.adlibrary.event;

import mobi.zennora.adlibrary.AdCallback;
import mobi.zennora.adlibrary.SlotInfo;
import mobi.zennora.adlibrary.util.AdTracker;

public abstract class AdInterstitial {
	protected long loadTime;
	protected String requestId;
	protected SlotInfo placement;
	public AdInterstitial(SlotInfo placement, long loadTime, String requestId) {
		this.loadTime = loadTime;
		this.requestId = requestId;
		this.placement = placement;
	}
	protected void reportEvent(mobi.zennora.adlibrary.util.AdNetwork type) {
		AdTracker.logShow(placement, loadTime, requestId, 1, type);
	}
	/**
	 * InterstitialCache compares this load time with the current time to expire cached entries.
	 */
	long getLoadTime() {
		return loadTime;
	}
	public abstract void show();
	public abstract void setListener(AdCallback callback);
	public abstract boolean isLoaded();
	abstract AdNetwork getNetwork();
}
