/*
 * Performs the SDK's blocking HTTP calls with HttpURLConnection. The three fetch methods take a
 * URL from Urls, read the body with doGET and map the JSON onto a result class with Gson. The
 * report methods send a GET and only say whether the status was 200, and downloadFile streams a
 * body to disk. Failures are logged through L and turned into null or false rather than thrown, so
 * callers must check the return value and run these calls off the main thread.
 */
package nativesdk.ad.adsdk.common.network;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;

import nativesdk.ad.adsdk.common.network.data.FetchAdResult;
import nativesdk.ad.adsdk.common.network.data.FetchConfigResult;
import nativesdk.ad.adsdk.common.network.data.FetchMdspNativeResult;
import nativesdk.ad.adsdk.common.utils.L;
import nativesdk.ad.adsdk.common.utils.Utils;
import com.google.gson.Gson;

public class NetworkUtils {
	/**
	 * Both values are milliseconds, so each limit is 30 seconds; a slower connect or read throws
	 * SocketTimeoutException, which is an IOException and is handled like any other failure.
	 */
	private static final int CONNECT_TIME_OUT = 30 * 1000;
	private static final int READ_TIME_OUT = 30 * 1000;
	private static final String TAG = "network";

	/**
	 * Builds the offer-list URL from the filters, fetches it with the device user agent and parses
	 * the reply as a FetchAdResult.
	 */
	public static FetchAdResult fetchAd(Context context, String sourceid, String exclude, int limit, int creatives, String market) {
		String getAppListURL = Urls.buildGetAppListURL(context, sourceid, exclude, limit, creatives, market);
		String jsonAdResult = doGET(getAppListURL, Utils.getUserAgent(context));

		// doGET returns null for any failed request, so a network error and an empty reply both
		// end here as null.
		if (TextUtils.isEmpty(jsonAdResult)) {
			return null;
		}
		FetchAdResult result = null;
		// Malformed JSON makes Gson throw; the exception is logged and null is returned, the same
		// result as no response.
		try {
			Gson gson = new Gson();
			result = gson.fromJson(jsonAdResult, FetchAdResult.class);
		} catch (Exception e) {
			L.e(e);
		}
		return result;
	}

	/**
	 * Same fetch-and-parse pattern as fetchAd, against the fixed DSP banner URL, with extra
	 * logging.
	 */
	public static FetchMdspNativeResult fetchMdspNative(Context context) {
		String getMdspNativeURL = Urls.buildGetMdspNativeUrl(context);
		L.d(getMdspNativeURL);
		String jsonMdspResult = doGET(getMdspNativeURL, Utils.getUserAgent(context));
		if (TextUtils.isEmpty(jsonMdspResult)) {
			L.d("FetchMdspNativeResult null");
			return null;

		}
		FetchMdspNativeResult result = null;
		try {
			Gson gson = new Gson();
			result = gson.fromJson(jsonMdspResult, FetchMdspNativeResult.class);
		} catch (Exception e) {
			L.e(e);
		}
		return result;
	}

	public static boolean reportTrueClick(Context context, String url) {
		StringBuilder reportUrl = new StringBuilder();
		reportUrl.append(url);
		reportUrl.append("&device_id=").append(Utils.getDeviceId(context));
		HttpURLConnection conn = null;
		boolean reportIsSuccess = false;
		try {
			conn = (HttpURLConnection) new URL(reportUrl.toString()).openConnection();
			conn.setReadTimeout(READ_TIME_OUT);
			conn.setConnectTimeout(CONNECT_TIME_OUT);
			conn.setDoInput(true);
			conn.setRequestProperty("User-Agent", Utils.getUserAgent(context));
			// getResponseCode does not throw for error statuses, so any code other than 200,
			// including other 2xx codes, leaves the result false.
			if (conn.getResponseCode() == 200) {
				reportIsSuccess = true;
			}
		} catch (MalformedURLException e) {
			L.e(TAG, e);
		} catch (IOException e) {
			L.e(TAG, e);
		} finally {
			// conn stays null when the URL is malformed, so disconnect runs only for a connection
			// that was opened.
			if (conn != null) {
				conn.disconnect();
			}
		}
		return reportIsSuccess;
	}

	/**
	 * Same request as reportTrueClick, but the url is sent unchanged with no device id added, and
	 * it is logged.
	 */
	public static boolean reportDspDisplay(Context context, String url) {
		StringBuilder reportUrl = new StringBuilder();
		reportUrl.append(url);
		L.d(url);

		HttpURLConnection conn = null;
		boolean reportIsSuccess = false;
		try {
			conn = (HttpURLConnection) new URL(reportUrl.toString()).openConnection();
			conn.setReadTimeout(READ_TIME_OUT);
			conn.setConnectTimeout(CONNECT_TIME_OUT);
			conn.setDoInput(true);
			conn.setRequestProperty("User-Agent", Utils.getUserAgent(context));
			if (conn.getResponseCode() != 200) {

			} else {
				L.d("success");
				reportIsSuccess = true;
			}
		} catch (MalformedURLException e) {
			L.e(TAG, e);
		} catch (IOException e) {
			L.e(TAG, e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return reportIsSuccess;
	}

	/**
	 * Same request and result rule as reportDspDisplay, without logging the url or the success.
	 */
	public static boolean reportAdImpression(Context context, String url) {
		HttpURLConnection conn = null;
		boolean reportIsSuccess = false;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setReadTimeout(READ_TIME_OUT);
			conn.setConnectTimeout(CONNECT_TIME_OUT);
			conn.setDoInput(true);
			conn.setRequestProperty("User-Agent", Utils.getUserAgent(context));
			if (conn.getResponseCode() == 200) {
				reportIsSuccess = true;
			}
		} catch (MalformedURLException e) {
			L.e(TAG, e);
		} catch (IOException e) {
			L.e(TAG, e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return reportIsSuccess;
	}

	/**
	 * Fetches the config for sourceid and parses it like fetchAd; null on no response or bad JSON.
	 */
	public static FetchConfigResult fetchConfig(Context context, String sourceid) {
		String getConfigURL = Urls.buildGetConfigURL(context, sourceid);
		String jsonConfigResult = doGET(getConfigURL, Utils.getUserAgent(context));
		if (TextUtils.isEmpty(jsonConfigResult)) {
			return null;
		}
		FetchConfigResult result = null;
		try {
			Gson gson = new Gson();
			result = gson.fromJson(jsonConfigResult, FetchConfigResult.class);
		} catch (Exception e) {
			L.e(e);
		}
		return result;
	}

	/**
	 * Fills data with device fields close to those getCommonParams writes, but keyed "os" and
	 * without reqId, androidid or gpid; entries already under these keys are replaced.
	 */
	private static void buildCommonParams(Context context, HashMap<String, String> data) {
		data.put("deviceid", Utils.getDeviceId(context));
		data.put("sdkversion", "2.1.1");
		data.put("pkg", context.getPackageName());
		data.put("useragent", URLEncoder.encode(Utils.getUserAgent(context)));
		data.put("os", "android");
		data.put("language", Utils.getLanguage());
		data.put("operator", URLEncoder.encode(Utils.getMobileOperator(context)));
		data.put("ms", URLEncoder.encode(Utils.getMsisdn(context)));

	}

	private static String buildInstalledPackageString(Context context) {
		HashSet<String> installedPackageList = Utils.getAllInstalledApps(context);
		StringBuilder pkg = new StringBuilder();
		for (String packageName : installedPackageList) {
			pkg.append(';').append(packageName);
		}
		// Each name is prefixed with ';', so substring(1) drops the first separator; e.g. {a, b}
		// gives "a;b", in the set's unspecified iteration order.
		return pkg.substring(1);
	}

	/**
	 * Sends data as the request body and returns the response body as a string; a status of 400 or
	 * more returns null without reading the body.
	 */
	private static String doPOST(String url, String userAgent, byte[] data) {
		HttpURLConnection conn;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setReadTimeout(READ_TIME_OUT);
			conn.setConnectTimeout(CONNECT_TIME_OUT);
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setRequestProperty("User-Agent", userAgent);
			conn.getOutputStream().write(data);
			conn.getOutputStream().flush();
			int rspCode = conn.getResponseCode();
			if (rspCode >= 400) {
				return null;
			}
			byte[] buffer = new byte[8192];
			ByteArrayOutputStream byteArrayOutputStream = null;
			BufferedInputStream bufferedInputStream = null;
			try {
				bufferedInputStream = new BufferedInputStream(conn.getInputStream());
				byteArrayOutputStream = new ByteArrayOutputStream();
				int len;
				// read returns -1 at end of stream, which stops the loop; the bytes are decoded
				// with the platform default charset.
				while ((len = bufferedInputStream.read(buffer)) > 0) {
					byteArrayOutputStream.write(buffer, 0, len);
				}
				byteArrayOutputStream.flush();
				return new String(byteArrayOutputStream.toByteArray());
			} finally {
				if (bufferedInputStream != null) {
					bufferedInputStream.close();
				}
				if (byteArrayOutputStream != null) {
					byteArrayOutputStream.close();
				}
			}
		} catch (MalformedURLException e) {
			L.e(e);
		} catch (IOException e) {
			L.e(e);
		}
		return null;
	}

	/**
	 * Unlike doPOST, the status code is only logged, not checked; the body is returned as a
	 * string, or null on any exception.
	 */
	private static String doGET(String url, String userAgent) {
		L.d("[doGET] " + url);
		HttpURLConnection conn;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setReadTimeout(READ_TIME_OUT);
			conn.setConnectTimeout(CONNECT_TIME_OUT);
			conn.setDoInput(true);
			conn.setRequestProperty("User-Agent", userAgent);
			int rspCode = conn.getResponseCode();
			L.d("rspCode" + rspCode);
			byte[] buffer = new byte[8192];
			ByteArrayOutputStream byteArrayOutputStream = null;
			BufferedInputStream bufferedInputStream = null;
			// error responses make getInputStream throw, which ends up in the IOException handler
			try {
				bufferedInputStream = new BufferedInputStream(conn.getInputStream());
				byteArrayOutputStream = new ByteArrayOutputStream();
				int len;
				while ((len = bufferedInputStream.read(buffer)) > 0) {
					byteArrayOutputStream.write(buffer, 0, len);
				}
				byteArrayOutputStream.flush();
				String response = new String(byteArrayOutputStream.toByteArray());
				L.d("[doGET] " + response);
				return response;
			} finally {
				if (bufferedInputStream != null) {
					bufferedInputStream.close();
				}
				if (byteArrayOutputStream != null) {
					byteArrayOutputStream.close();
				}
			}
		} catch (MalformedURLException e) {
			L.e(e);
		} catch (IOException e) {
			L.e(e);
		}
		return null;
	}

	/**
	 * Uses the fixed user agent "Android" rather than the device one and returns true only once
	 * the whole body has been written to savePath.
	 */
	public static boolean downloadFile(String fileUrl, String savePath) {
		HttpURLConnection conn;
		try {
			conn = (HttpURLConnection) new URL(fileUrl).openConnection();
			conn.setRequestProperty("User-Agent", "Android");
			conn.setConnectTimeout(CONNECT_TIME_OUT);
			conn.setReadTimeout(READ_TIME_OUT);

			int rspCode = conn.getResponseCode();
			byte[] buffer = new byte[8192];
			FileOutputStream fileOutputStream = null;

			// Any status below 400 counts as success, so a 204 reply writes an empty file and
			// returns true.
			if (rspCode < 400) {// success
				BufferedInputStream bufferedInputStream = null;
				try {
					bufferedInputStream = new BufferedInputStream(conn.getInputStream());
					// FileOutputStream creates the file or truncates an existing one; a missing
					// parent directory throws FileNotFoundException, so the method returns false.
					fileOutputStream = new FileOutputStream(savePath);
					int len;
					while ((len = bufferedInputStream.read(buffer)) > 0) {
						fileOutputStream.write(buffer, 0, len);
					}
					fileOutputStream.flush();
					return true;
				} finally {
					if (bufferedInputStream != null) {
						bufferedInputStream.close();
					}
					if (fileOutputStream != null) {
						fileOutputStream.close();
					}
				}
			} else {
				return false;
			}
		} catch (MalformedURLException e) {
			L.e(e);
		} catch (IOException e) {
			L.e(e);
		}
		return false;
	}

}
