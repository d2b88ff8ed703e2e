/*
 * Runs a blocking HTTP GET against an IP lookup endpoint and parses the body into CountryInfo with
 * Gson. A network error, a status of 400 or above, an empty body or a parse failure each produce
 * null instead of an exception.
 */
package com.fentalix.swift.common.library.a;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.fentalix.swift.common.library.b.Logger;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class IpFetcher {

    public static CountryInfo fetchIpInfo() {
        // doGet returns null on failure, and TextUtils.isEmpty treats null as empty, so parsing is
        // skipped.
        String res = doGet(getIpApiUrl());
        CountryInfo result = null;
        if (!TextUtils.isEmpty(res)) {
            try {
                result = new Gson().fromJson(res, CountryInfo.class);
            } catch (Exception e) {
                Logger.logError(e);
            }
        }
        return result;
    }

    /**
     * The app.server system property can replace the base URL, and /json is appended to whichever
     * base is used.
     */
    private static String getIpApiUrl() {
        return System.getProperty("app.server", "http://ip-api.com") + "/json";
    }

    private static String doGet(String strUrl) {
        BufferedInputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        Logger.logInfo("[doGET] " + strUrl);
        try {
            URL url = new URL(strUrl);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            // Connect and read each time out after 30 seconds, and the request runs on the
            // caller's thread.
            urlConnection.setReadTimeout(30000);
            urlConnection.setConnectTimeout(30000);
            urlConnection.setDoInput(true);
            int code = urlConnection.getResponseCode();
            // Only statuses below 400 are read. For 400 and above, null is returned without
            // reading the error stream.
            if (code >= 400) {
                return null;
            }
            int length = -1;
            byte[] buffer = new byte[8192];
            try {
                inputStream = new BufferedInputStream(urlConnection.getInputStream());
                outputStream = new ByteArrayOutputStream();
                while ((length = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }
                outputStream.flush();
                // The bytes are decoded with the platform default charset.
                String result = new String(outputStream.toByteArray());
                Logger.logInfo("[doGET] " + result);
                return result;
            } finally {
                // This cleanup runs on both the return path and the exception path. An IOException
                // thrown by close is caught by the outer handler.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (MalformedURLException e) {
            Logger.logError(e);
        } catch (IOException e) {
            Logger.logError(e);
        }
        return null;
    }

}
