package com.cytalor.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Networking helpers: a connectivity check, an async GET via HttpGetThread, stream-to-string
 * reading, and URL building from static prefix, tag and separator fields. These fields start empty
 * except "&ADTAG=" and ".", so callers must set them before built URLs carry real values.
 */
public class NetUtil {
	public static String adTagParam = "&ADTAG=";
	public static String adTag = "";
	public static String separator = ".";
	public static String localeUrlPrefix = "";
	public static String apiSuffix = "";
	
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = connectivity.getActiveNetworkInfo();
		// True while connected or still connecting, so a link that is only coming up already
		// counts as available.
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	/**
	 * Returns at once; the result arrives later on the handler, as HttpGetThread describes.
	 */
	public static void fetchAsync(String url, int nMessageType,
			Handler handler) {
		HttpGetThread getThread = new HttpGetThread(url,
				nMessageType, handler);
		getThread.start();
	}
	
	public static String readStream(InputStream is) {
		try {
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int i = -1;
			while ((i = is.read(buffer)) != -1) {
				bo.write(buffer, 0, i);
			}
			is.close();
			bo.close();
			// Bytes are decoded with the platform default charset; on IOException an empty string
			// is returned and the stream may stay open.
			return new String(bo.toByteArray());
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}
	
	/**
	 * Each level is added only when the one before it is non-empty. With adTag "t", location "a",
	 * item "b" and subitem "" this gives "&ADTAG=t.a.b"; with location "" every later argument is
	 * dropped. Null arguments throw NullPointerException.
	 */
	public static String buildAdUrl(String position, String location, String item, String subitem) {
		String adUrl = adTagParam + adTag;
		if(!location.isEmpty()) {
			adUrl += separator + location;
			if(!item.isEmpty()) {
				adUrl += separator + item;
				if(!subitem.isEmpty()) {
					adUrl += separator + subitem;
				}
			}
		}
		return adUrl;
	}	
	
	public static String getLocalePrefix(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String country = locale.getCountry().toLowerCase();
        // For a US locale with localeUrlPrefix "" the result is "us"; an empty country adds
        // nothing.
        String actualUrlPrefix = NetUtil.localeUrlPrefix + country;
        Log.d("AndroidTest", actualUrlPrefix);
        return actualUrlPrefix;
	}	
	
	public static String buildApiUrl(Context context) {
		// The lowercased locale country is appended straight after apiSuffix, so the suffix must
		// end where a country code can follow.
		String api = UrlProvider.getUrl() + NetUtil.apiSuffix;
        Locale locale = context.getResources().getConfiguration().locale;
        String country = locale.getCountry().toLowerCase();
        String actualApi = api + country;
        Log.d("AndroidTest", actualApi);
        return actualApi;
	}
}
