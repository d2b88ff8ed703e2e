/*
 * Downloads an encrypted configuration over HTTP, decrypts it and parses it into a ConfigResponse.
 * loadCleanData should run first, filling cleanData from the encrypted "cleandata" asset.
 * fetchConfig then takes the pubid query value from the URL and looks up a key and IV pair for it
 * in cleanData. When no pair is found it falls back to the built-in key and the zero IV. Failures
 * are logged and end as null results.
 */
package swift.mobi.dotc.boostball.a;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import swift.mobi.dotc.boostball.c.Logger;

public class ConfigLoader {
	/**
	 * Written by loadCleanData and read by readPair. It stays null if the asset is missing or
	 * fails to decrypt or parse, and then every lookup returns null.
	 */
	static JSONObject cleanData = null;
	
	/**
	 * Example: "a?pubid=42&v=1" gives "42", because idx + 6 skips the six characters of "pubid=".
	 * A URL without "pubid=" gives "", and so does an empty or null one.
	 */
	private static String extractPubId(String url) {
		if (TextUtils.isEmpty(url)) {
			return "";
		}
		int idx = url.indexOf("pubid=");
		if (idx == -1) {
			return "";
		}
		String pubId;
		int idx2 = url.indexOf('&', idx + 6);
		if (idx2 == -1) {
			pubId = url.substring(idx + 6);
		} else {
			pubId = url.substring(idx + 6, idx2);
		}
		return pubId;
	}
	
	public static void loadCleanData(Context context) {
		InputStream is = null;
		try {
			is = context.getAssets().open("cleandata");
			String content = AesUtil.decryptStream("hwibHQoiwggVwx2I", is);
			cleanData = new JSONObject(content);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Expects the value at key to be a JSON array whose first two elements are strings: the key
	 * seed, then the IV seed. A missing key, a short array or a non-string element is caught and
	 * gives null.
	 */
	private static String[] readPair(String key) {
		String[] result = null;
		if (cleanData != null) {
			try {
				JSONArray array = cleanData.getJSONArray(key);
				result = new String[] { (String) array.get(0), (String) array.get(1) };
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return result;
	}
	
	public static ConfigResponse fetchConfig(String api){
		Logger.logDebug(api);
		byte[] result = httpGet(api);
		if(result == null || result.length < 1) {
			return null;
		}
		
		String pubId = extractPubId(api);
		String[] pair = readPair(pubId);
		// An empty second element is treated like a missing pair, so decrypt falls back to the
		// zero IV.
		String ivKey = (pair == null || TextUtils.isEmpty(pair[1])) ? null : pair[1];
		String content = AesUtil.decrypt(result, pair == null ? "hwibHQoiwggVwx2I" : pair[0], ivKey);
		ConfigResponse configResponse = null;
		try{
			// Gson returns null for an empty string, so a failed decryption, which AesUtil.decrypt
			// reports as "", ends as a null response.
			configResponse = new Gson().fromJson(content, ConfigResponse.class);
		}
		catch(Exception e){
			Logger.logError(e);
		}
		return configResponse;
	}

	/**
	 * Returns the full response body. It returns null on HTTP status 400 or above, on a malformed
	 * URL or on an I/O error. Both the connect and read timeouts are 30 seconds.
	 */
	private static byte[] httpGet(String api) {
		Logger.logDebug("[doGET] " + api);
		HttpURLConnection httpConn = null;
		try {
			URL url = new URL(api);
			httpConn = (HttpURLConnection) url.openConnection();
			httpConn.setReadTimeout(30000);
			httpConn.setConnectTimeout(30000);
			httpConn.setDoInput(true);
			int resCode = httpConn.getResponseCode();
			if (resCode >= 400) {
				return null;
			}
			int bufLen = 8192;
			byte[] buf = new byte[bufLen];
			BufferedInputStream input = null;
			ByteArrayOutputStream output = null;
			try {
				input = new BufferedInputStream(httpConn.getInputStream());
				output = new ByteArrayOutputStream();
				int count = input.read(buf);

				while (count > 0) {
					output.write(buf, 0, count);
					count = input.read(buf);
				}
				output.flush();
				return output.toByteArray();
			} finally {
				if (input != null) {
					input.close();
				}
				if (output != null) {
					output.close();
				}
			}
		} catch (MalformedURLException e) {
			Logger.logError(e);
		} catch (IOException e) {
			Logger.logError(e);
		} finally {
			if (httpConn != null) {
				httpConn.disconnect();
			}
		}
		return null;
	}
}
