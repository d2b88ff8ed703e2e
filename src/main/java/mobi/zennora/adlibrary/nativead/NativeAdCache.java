/*
 * Keeps a CircularBuffer of CachedAd entries per slot, created on the first add as
 * CircularBuffer(5), in two process-wide instances with separate maps. Each lookup method removes
 * the expired entries it passes, so reads also shrink the cache. acquireAd hands ads out
 * round-robin using the acquired flag, while getValidAds acquires every live ad at once;
 * allAvailable and isExhausted report on what is left.
 */
package mobi.zennora.adlibrary.nativead;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import mobi.zennora.adlibrary.AdSlot;
import mobi.zennora.adlibrary.CircularBuffer;
import mobi.zennora.adlibrary.nativead.cache.NativeAdData;

public class NativeAdCache {

    private static NativeAdCache instance = new NativeAdCache();
    private static NativeAdCache secondaryInstance = new NativeAdCache();
    private HashMap<AdSlot, CircularBuffer<CachedAd>> adsByPlacement;

    private NativeAdCache() {
        adsByPlacement = new HashMap<AdSlot, CircularBuffer<CachedAd>>();
    }

    public static NativeAdCache getInstance() {
        return instance;
    }

    public static NativeAdCache getSecondaryInstance() {
        return secondaryInstance;
    }

    public void addAd(AdSlot adSlot, NativeAdData ad) {
        CircularBuffer<CachedAd> cachedAds = adsByPlacement.get(adSlot);
        if (cachedAds == null) {
            cachedAds = new CircularBuffer<CachedAd>(5);
            adsByPlacement.put(adSlot, cachedAds);
        }
        cachedAds.add(new CachedAd(ad));
    }

    /**
     * Removes each expired entry and acquires every other one, so all returned ads become acquired
     * and no longer fresh; an unknown slot gives an empty list, never null.
     */
    public ArrayList<NativeAdData> getValidAds(AdSlot adSlot) {
        CircularBuffer<CachedAd> cachedAds = adsByPlacement.get(adSlot);
        ArrayList<NativeAdData> ads = new ArrayList<NativeAdData>();
        if (cachedAds != null) {
            Object[] cachedAdsArray = cachedAds.toArray();
            for (int i = 0; i < cachedAdsArray.length; i++) {
                CachedAd cachedAd = (CachedAd) cachedAdsArray[i];
                if (cachedAd.isExpired()) {
                    cachedAds.remove(cachedAd);
                } else {
                    NativeAdData ad = cachedAd.acquire();
                    ads.add(ad);
                }
            }
        }
        return ads;
    }

    /**
     * Stops at the first live entry whose ad id matches, so expired entries after it stay until a
     * later scan.
     */
    public boolean containsAd(AdSlot adSlot, NativeAdData ad) {
        CircularBuffer<CachedAd> cachedAds = adsByPlacement.get(adSlot);
        if (cachedAds != null) {
            Iterator<CachedAd> iterator = cachedAds.iterator();
            while (iterator.hasNext()) {
                CachedAd cachedAd = iterator.next();
                if (cachedAd.isExpired()) {
                    iterator.remove();
                } else if (cachedAd.matches(ad)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when the slot has no buffer or when every entry had expired and has been removed.
     */
    public boolean isExhausted(AdSlot adSlot) {
        CircularBuffer<CachedAd> cachedAds = adsByPlacement.get(adSlot);
        if (cachedAds != null) {
            Iterator<CachedAd> iterator = cachedAds.iterator();
            while (iterator.hasNext()) {
                CachedAd cachedAd = iterator.next();
                if (cachedAd.isExpired()) {
                    iterator.remove();
                }
            }
            if (cachedAds.size() > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * True unless some live entry is still fresh, meaning it has never been acquired; an unknown
     * slot or an empty buffer also gives true.
     */
    public boolean allAvailable(AdSlot adSlot) {
        boolean allAvailable = true;
        CircularBuffer<CachedAd> cachedAds = adsByPlacement.get(adSlot);
        if (cachedAds != null) {
            Iterator<CachedAd> iterator = cachedAds.iterator();
            while (iterator.hasNext()) {
                CachedAd cachedAd = iterator.next();
                if (cachedAd.isExpired()) {
                    iterator.remove();
                } else if (cachedAd.isFresh()) {
                    allAvailable = false;
                }
            }
        }
        return allAvailable;

    }

    /**
     * Returns the first live entry that is not currently acquired. When every live entry is
     * acquired, all are released and the first is handed out again: with A and B both acquired,
     * the call releases both and returns A, leaving B free for the next call. Returns null for an
     * unknown slot or when pruning leaves nothing.
     */
    public synchronized NativeAdData acquireAd(AdSlot adSlot) {
        CircularBuffer<CachedAd> cachedAds = adsByPlacement.get(adSlot);
        if (cachedAds != null) {

            Iterator<CachedAd> iterator = cachedAds.iterator();
            while (iterator.hasNext()) {
                CachedAd cachedAd = iterator.next();
                if (cachedAd.isExpired()) {
                    iterator.remove();
                    continue;
                }
                if (!cachedAd.isAcquired()) {
                    return cachedAd.acquire();
                }
            }

            // Reached only after the loop above has visited every entry, so all expired entries
            // are gone and each remaining one is acquired.
            for (CachedAd cachedAd : cachedAds) {
                cachedAd.release();
            }
            iterator = cachedAds.iterator();
            if (iterator.hasNext()) {
                return iterator.next().acquire();
            }
        }
        return null;
    }

}
