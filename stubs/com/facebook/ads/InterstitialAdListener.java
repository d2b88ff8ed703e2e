// Stands in for Facebook Audience Network 4.x com.facebook.ads.InterstitialAdListener (not served in a fitting version).
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
