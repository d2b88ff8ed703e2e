// Stands in for Facebook Audience Network 4.x com.facebook.ads.Ad (not served in a fitting version).
package com.facebook.ads;

public interface Ad {
}
