/*
 * Downloads a URL with a plain GET and turns the body into a StatusData with Gson. readUrlContent
 * does the transfer and cleanup, and fetchConfig returns null when parsing throws or yields
 * nothing.
 */
package mobi.rendalia.defender.lib;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import mobi.rendalia.defender.lib.model.StatusData;

public class HttpJsonFetcher {

    public static StatusData fetchConfig(String url) {

        String content = readUrlContent(url);

        StatusData data = null;
        if (content != null) {
            try {
                // Any exception thrown while parsing is swallowed, leaving data null.
                data = new Gson().fromJson(content, StatusData.class);
            } catch (Exception e) {
            }
        }

        return data;

    }

    /**
     * Never returns null: a malformed URL or failed connection leaves the empty string, and an
     * error partway through returns the lines read so far, each ending in a newline.
     */
    private static String readUrlContent(String urlStr) {
        HttpURLConnection urlConn = null;
        String content = "";
        InputStream is = null;
        try {
            URL url = new URL(urlStr);

            urlConn = (HttpURLConnection) url.openConnection();
            urlConn.setDoInput(true);
            // Don't use a cached copy.
            urlConn.setUseCaches(false);
            urlConn.setRequestMethod("GET");

            is = urlConn.getInputStream();
            // Without a named charset, the reader decodes with the platform default.
            BufferedReader in = new BufferedReader(new InputStreamReader(is));
            String line = "";
            while ((line = in.readLine()) != null) {
                content += line + "\n";
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream and connection are released in finally whether or not reading succeeded.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (urlConn != null) {
                urlConn.disconnect();
            }
        }
        return content;
    }

}
