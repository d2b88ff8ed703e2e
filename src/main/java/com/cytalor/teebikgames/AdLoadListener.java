/*
 * Converts each raw ad from the native ad SDK into an AdEntry, wraps it in a FeedItem of type 1
 * and appends it to the main activity's fbItems and adItems lists. Each success callback clears
 * fbItems first, but adItems is never cleared here, so it keeps growing across callbacks. After
 * the loop the activity merges games and ads and then rebuilds its game list, so both lists must
 * exist before the SDK calls back. The start and failure callbacks only log.
 */
package com.cytalor.teebikgames;

import android.util.Log;

import com.cytalor.model.AdEntry;
import com.cytalor.model.FeedItem;

import java.util.List;

import nativesdk.ad.adsdk.app.FetchRawDataListener;
import nativesdk.ad.adsdk.common.network.data.FetchAdResult.Ad;

class AdLoadListener implements FetchRawDataListener {
	final MainActivity activity;

	AdLoadListener( MainActivity activity1 ) {
		this.activity = activity1;
	}

	@Override
	public void onLoadRawDataSuccess( List<Ad> ads ) {
		// Clearing happens before the null check, so a null result still leaves fbItems empty
		// while adItems keeps its earlier entries.
		this.activity.fbItems.clear();
		if ( ads == null ) {
			Log.e( "AndroidTest", "we have return because of null for apx arg0" );
			return;
		}

		Log.e( "AndroidTest", "load apx has result" + ads.toString() );
		StringBuilder temp = new StringBuilder();
		for ( int i = 0; i < ads.size(); i++ ) {
			Log.d( "AndroidTest", "goto 111 " );
			AdEntry ad = new AdEntry();
			Log.d( "AndroidTest", "goto 222 " + ads.get( i ).toString() );
			Ad data = ads.get( i );
			Log.d( "AndroidTest", "-------------data ad is " + data.toString() );
			ad.appCategory = ads.get( i ).appCategory;
			ad.appInstalls = ads.get( i ).appInstalls;
			ad.appRating = ads.get( i ).appRating;
			ad.appSize = ads.get( i ).appSize;
			ad.appReviewNum = ads.get( i ).appReviewNum;
			ad.campaignId = ads.get( i ).campaignID;
			ad.clickUrl = ads.get( i ).clickURL;
			ad.description = ads.get( i ).description;
			ad.iconUrl = ads.get( i ).icon;
			ad.payOut = ads.get( i ).payOut;
			ad.packageName = ads.get( i ).packageName;
			ad.title = ads.get( i ).title;
			// Creatives are stored in their toString form, so a null creatives object throws here
			// instead of storing null.
			ad.creatives = ads.get( i ).creatives.toString();
			FeedItem fi = new FeedItem();
			// Type 1 is the value this listener gives every ad-backed feed item.
			fi.type = 1;
			fi.adItem = ad;

			this.activity.fbItems.add( fi );

			this.activity.adItems.add( fi );

			// Builds a single text dump with one {key=value,...} block per ad, each followed by a
			// comma, and logs it once after the loop.
			temp.append( "{" ).append( "appcategory=" ).append( data.appCategory ).append( "," ).append( "appinstalls=" )
					.append( data.appInstalls ).append( "," ).append( "apprating=" ).append( data.appRating ).append(
							"," ).append( "appsize=" ).append( data.appSize ).append( "," ).append( "appreviewnum=" )
					.append( data.appReviewNum ).append( "," ).append( "campaignid=" ).append( data.campaignID ).append(
							"," ).append( "clkurl=" ).append( data.clickURL ).append( "," ).append( "description=" )
					.append( data.description ).append( "," ).append( "icon=" ).append( data.icon ).append( "," )
					.append( "payout=" ).append( data.payOut ).append( "," ).append( "pkgname=" )
					.append( data.packageName ).append( "," ).append( "title=" ).append( data.title ).append( "," )
					.append( "creatives=" ).append( data.creatives ).append( "" ).append( "}" ).append( "," );
			if ( data.creatives.tablet_fullscreen != null ) {
			}
		}

		Log.e( "AndroidTest", "load apx ok" );
		// The merge runs before setupGameList so the rebuilt list already holds the combined games
		// and ads.
		this.activity.mergeGamesAndAds();
		Log.i( "AndroidTest", "length  is " + this.activity.adItems.size() );
		this.activity.setupGameList();
		Log.d( "AndroidTest", "-------------data ad is " + temp );
	}

	@Override
	public void onLoadRawDataStart() {
		Log.d( "AndroidTest", "onLoadRawDataStart" );
	}

	@Override
	public void onLoadRawDataFail( Error error ) {
		Log.e( "AndroidTest", "onLoadRawDataFailed" );

	}

}
