// Stands in for Facebook Audience Network 4.x com.facebook.ads.NativeAdsManager (not served in a fitting version).
// A batch holds up to the requested number of the data file's ads.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class NativeAdsManager {

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError error);
    }

    private final Context context;
    private final String placementId;
    private final int numAdsRequested;
    private Listener listener;
    private final List<NativeAd> ads = new ArrayList<NativeAd>();
    private int next;

    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
        this.context = context;
        this.placementId = placementId;
        this.numAdsRequested = numAdsRequested;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread with onAdsLoaded, or onAdError(NO_FILL) when no ad fits. */
    public void loadAds() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ads.clear();
                next = 0;
                List<JSONObject> data = StandinAdData.adsFor(placementId);
                for (int i = 0; i < data.size() && i < numAdsRequested; i++) {
                    ads.add(new NativeAd(context, placementId, data.get(i)));
                }
                if (listener == null) {
                    return;
                }
                if (ads.isEmpty()) {
                    listener.onAdError(AdError.NO_FILL);
                } else {
                    listener.onAdsLoaded();
                }
            }
        });
    }

    public int getUniqueNativeAdCount() {
        return ads.size();
    }

    /** The loaded ads in turn, starting again after the last one; null when none is loaded. */
    public NativeAd nextNativeAd() {
        if (ads.isEmpty()) {
            return null;
        }
        NativeAd ad = ads.get(next % ads.size());
        next++;
        return ad;
    }
}
