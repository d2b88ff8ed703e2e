package com.cytalor.model;

/**
 * One row of the home feed, holding either a game or an ad.
 */
public class FeedItem {

	public GameItem gameItem;
	// type 0 is game, type 1 is ad, type 2 is facebook
	public int type = -1;
	/**
	 * Filled for ad rows; onAdsLoaded sets it with type 2.
	 */
	public AdEntry adItem;
}
