// Stands in for Facebook Audience Network 4.x com.facebook.ads.AdListener (not served in a fitting version).
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
