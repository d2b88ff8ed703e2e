package com.cytalor.model;

import com.facebook.ads.NativeAd;

/**
 * One ad row of the game lists: an Avazu raw offer (adSource 1, filled by AdLoadListener) or a
 * Facebook native ad (adSource 2, filled by HomeFragment). The rows show title, description and
 * iconUrl and open clickUrl.
 */
public class AdEntry {
	public String adId;
	public String title;
	public String description;
	public String body;
	public String iconUrl;
	public String bannerUrl;
	public String url;
	public String clickUrl;
	public String impressionUrl;
	public String packageName;
	public String category;
	public String rating;
	public String size;
	public String downloads;
	public String version;
	public String appCategory;
	public String appInstalls;
	public String appRating;
	public String appSize;
	public String appReviewNum;
	public String campaignId;
	public String payOut;
	public String creatives;
	public int adSource;
	public NativeAd nativeAd;
}
