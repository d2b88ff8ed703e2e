/*
 * Wraps one cached native ad with its load time and two flags. acquired marks the ad as currently
 * handed out and is cleared by release, while fresh drops to false on the first acquire and is
 * never set back.
 */
package mobi.zennora.adlibrary.nativead;

import mobi.zennora.adlibrary.nativead.cache.NativeAdData;
import mobi.zennora.adlibrary.util.AppUtils;

public class CachedAd {
    private volatile boolean acquired = false;
    private volatile boolean fresh = true;
    private NativeAdData ad;

    private long loadedAtMillis;

    public CachedAd(NativeAdData ad) {
        this.ad = ad;
        this.loadedAtMillis = System.currentTimeMillis();
    }

    public NativeAdData acquire() {
        this.acquired = true;
        this.fresh = false;
        return ad;
    }

    /**
     * Compares by ad id, and returns false when this ad's id is null or otherAd is null.
     */
    public boolean matches(NativeAdData otherAd) {
        String otherAdId = ad.getAdId();
        return otherAdId != null && otherAd != null && otherAdId.equals(otherAd.getAdId());
    }

    public boolean isFresh() {
        return this.fresh;
    }

    /**
     * Expired once the time since construction exceeds AppUtils.getRefreshInterval(); this is
     * worked out on each call, not stored.
     */
    public boolean isExpired() {
        return System.currentTimeMillis() - loadedAtMillis > AppUtils.getRefreshInterval();
    }

    public boolean isAcquired() {
        return acquired;
    }

    public void release() {
        this.acquired = false;
    }
}
