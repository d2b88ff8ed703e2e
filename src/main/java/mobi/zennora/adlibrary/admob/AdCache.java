/*
 * Keeps the latest loaded banner for each ad slot so that a later request for that slot can reuse
 * the view. BannerListener adds ads when they load and clears a slot when its ad is opened.
 * AdLoader reads the slot before requesting a new banner. Expiry is checked only when reading.
 */
package mobi.zennora.adlibrary.admob;

import java.util.HashMap;

import mobi.zennora.adlibrary.AdSlot;
import mobi.zennora.adlibrary.CircularBuffer;
import mobi.zennora.adlibrary.util.AppUtils;

public class AdCache {

    private static AdCache instance = new AdCache();
    private HashMap<AdSlot, CircularBuffer<CachedAd>> cache = new HashMap<AdSlot, CircularBuffer<CachedAd>>();

    private AdCache() {
    }

    public static AdCache getInstance() {
        return instance;
    }

    public void add(AdSlot slot, CachedAd ad) {
        CircularBuffer<CachedAd> temp = cache.get(slot);
        if (temp == null) {
            temp = new CircularBuffer<CachedAd>(1);
            cache.put(slot, temp);
        }
        temp.add(ad);
    }

    /**
     * Only the first buffered ad is checked. With timestamp 1000 and now 5000 its age is 4000 ms,
     * so it is returned only while the expire interval exceeds 4000.
     */
    public CachedAd get(AdSlot slot) {
        CircularBuffer<CachedAd> temp = cache.get(slot);
        if (temp != null) {
            Object[] ads = temp.toArray();
            if (ads.length > 0) {
                CachedAd ad = (CachedAd) ads[0];
                if (ad != null) {
                    long now = System.currentTimeMillis();
                    long timestamp = ad.getTimestamp();
                    if (now - timestamp < AppUtils.getExpireInterval()) {
                        return ad;
                    }
                    // expired entries are dropped
                    temp.remove(ad);
                }
            }
        }
        return null;
    }

    /**
     * Goes through get, so a check also evicts an expired entry.
     */
    public boolean isMissing(AdSlot slot) {
        return get(slot) == null;
    }

    public void clear(AdSlot slot) {
        CircularBuffer<CachedAd> temp = cache.get(slot);
        if (temp != null) {
            temp.clear();
        }
    }
}
