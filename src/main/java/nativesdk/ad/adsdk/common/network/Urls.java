/*
 * Builds the request URLs for the network layer: offer-list and config URLs on HOST, a
 * fixed-parameter banner request on DSP_HOST, and base URLs for the webview ad pages. The offer
 * and config builders append getCommonParams, so each such request carries the device fields and a
 * fresh request id, while the DSP URL carries only its own parameters.
 */
package nativesdk.ad.adsdk.common.network;

import android.content.Context;
import android.os.Build;

import java.net.URLEncoder;
import java.util.UUID;

import nativesdk.ad.adsdk.app.Constants;
import nativesdk.ad.adsdk.common.utils.Utils;

public class Urls {
	// The offer server is named by the system property "app.server" (e.g. http://127.0.0.1:8080);
	// without it the request URL is invalid and the fetch fails without sending anything.
	public static final String HOST = System.getProperty("app.server", "");
	public static final String DEBUG_HOST = "http://api.ads.example/c2s?sourceid=YOUR_SOURCE_ID&preclk=1";
	/**
	 * These paths are public and not final, so reassigning one changes every URL built afterwards.
	 */
	public static String GET_APP_LIST = "/c2s?";
	public static String GET_CONFIG = "/affiliate/sdkad/getconfig.php?";

	public static final String DSP_HOST = "http://dsp.tracking.example/dsp/partner?";

	public static final String WEBVIEW_HOST = "http://webview.ads.example/webview";

	/**
	 * Each page URL ends in '?' so query parameters can be appended directly.
	 */
	public static final String AVAZU_BANNER_SINGLE_URL = WEBVIEW_HOST + "/bannerads?";
	public static final String AVAZU_BANNER_TRANSPARENT_URL = WEBVIEW_HOST + "/banneradsother?";
	public static final String AVAZU_BANNER_WALL_URL = WEBVIEW_HOST + "/bannerlistads?";
	public static final String AVAZU_RECT_SINGLE_URL = WEBVIEW_HOST + "/rectangleads?";
	public static final String AVAZU_RECT_WALL_URL = WEBVIEW_HOST + "/appwallads?";

	/**
	 * Optional filters are added only when set; e.g. sourceid "12", limit 0, exclude null,
	 * creatives 1, market "google" gives HOST + "/c2s?sourceid=12&creatives=1&market=google" plus
	 * the common parameters.
	 */
	public static String buildGetAppListURL(Context context, String sourceid, String exclude, int limit, int creatives, String market) {
		StringBuilder sb = new StringBuilder();
		// sourceid and exclude are appended as given, without URL encoding, and a null sourceid
		// becomes the text "null".
		sb.append(HOST).append(GET_APP_LIST).append(String.format("sourceid=%s", sourceid));
		if (limit > 0)
			sb.append("&limit=").append(limit);
		if (exclude != null && !exclude.isEmpty())
			sb.append("&exclude=").append(exclude);
		if (creatives == 1)
			sb.append("&creatives=").append(creatives);
		// Any market other than these three values is left out of the URL.
		if ("ddl".equals(market) || "google".equals(market) || "optin".equals(market))
			sb.append("&market=").append(market);
		sb.append(getCommonParams(context));
		// With this debug flag on, a fixed clientip parameter is added after the common
		// parameters.
		if (Constants.SUBSCRIPTION_AD_DEBUG) {

			sb.append("&clientip=203.0.113.2");
		}
		return sb.toString();
	}

	public static String buildGetConfigURL(Context context, String sourceid) {
		StringBuilder sb = new StringBuilder();
		sb.append(HOST).append(GET_CONFIG).append("sourceid=").append(sourceid).append(getCommonParams(context));
		return sb.toString();
	}

	public static String buildGetMdspNativeUrl(Context context) {
		StringBuilder sb = new StringBuilder();
		// Only the user agent and the OS release vary per device; size, floor price, ids and the
		// other values are fixed.
		sb.append(DSP_HOST).append("reqsrc=client").append("&output=json").append("&adtype=banner").append("&invtype=app").append("&w=320").append("&h=50")
				.append("&btype=3,4").append("&siteid=YOUR_SITE_ID").append(String.format("&sitename=%s", URLEncoder.encode("Sample App market banner")))
				.append(String.format("&pubname=%s", URLEncoder.encode("Sample App"))).append("&pubid=YOUR_PUB_ID").append(String.format("&ua=%s", URLEncoder.encode(Utils.getUserAgent(context)))).append("&debug=ad_engine")
				.append("&bidfloor=0.08").append("&os=android").append(String.format("&osv=%s", Build.VERSION.RELEASE));
		return sb.toString();
	}

	/**
	 * The result starts with '&', so it must follow a parameter already in the URL; the user
	 * agent, operator and msisdn are URL-encoded, while the device id, language, Android id and
	 * advertising id go in as returned.
	 */
	public static String getCommonParams(Context context) {
		// A new random UUID on each call gives every request its own reqId.
		String reqId = UUID.randomUUID().toString();
		String androidId = Utils.getAndroidId(context);
		String gpid = Utils.getGoogleAdvertisingId(context);
		return String.format(
				"&deviceid=%s&sdkversion=%s&pkg=%s&useragent=%s&sos=android&language=%s&operator=%s&ms=%s&reqId=%s&androidid=%s&gpid=%s", Utils.getDeviceId(context),
				"2.1.1", context.getPackageName(), URLEncoder.encode(Utils.getUserAgent(context)), Utils.getLanguage(),
				URLEncoder.encode(Utils.getMobileOperator(context)), URLEncoder.encode(Utils.getMsisdn(context)), reqId, androidId, gpid);
	}
}
