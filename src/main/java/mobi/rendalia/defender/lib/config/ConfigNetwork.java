/*
 * Downloads a config payload over HTTP, decrypts it with AesUtil and parses the JSON text into
 * GetDefenderConfig with Gson. fetchConfig drives these steps and returns null when a step fails,
 * so callers need only a null check. The download blocks the calling thread, which is why
 * GetConfigTask calls it from doInBackground.
 */
package mobi.rendalia.defender.lib.config;

import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import mobi.rendalia.defender.lib.util.AesUtil;

public class ConfigNetwork {

    private static final int CONNECT_TIME_OUT = 30 * 1000;
    private static final int READ_TIME_OUT = 30 * 1000;

    public static GetDefenderConfig fetchConfig(String configUrl) {
        byte[] cache = doGetByte(configUrl);
        GetDefenderConfig configResult = null;


        // A null body from a failed download, or an empty one, skips decryption and returns null.
        if (cache != null && cache.length >= 1) {
            String dst = AesUtil.decryptAes(cache, "CONFIG_AES_KEY_PLACEHOLDER");

            // Parse errors are swallowed and leave configResult null.
            try {
                configResult = new Gson().fromJson(dst, GetDefenderConfig.class);
            } catch (Exception e) {
            }
        }

        return configResult;
    }

    private static byte[] doGetByte(String url) {

        try {
            URL urlInstance = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) urlInstance.openConnection();
            connection.setReadTimeout(READ_TIME_OUT);
            connection.setConnectTimeout(CONNECT_TIME_OUT);
            connection.setDoInput(true);


            // Status codes below 400 count as success, so 2xx and 3xx bodies are read; 4xx and 5xx
            // responses fall through to null.
            if (connection.getResponseCode() < 400) {

                BufferedInputStream in = null;
                ByteArrayOutputStream baos = null;
                byte[] data = new byte[1024 * 8];
                int len = 0;
                try {
                    in = new BufferedInputStream(connection.getInputStream());
                    baos = new ByteArrayOutputStream();

                    // Copies the body in 8 KB chunks until read returns -1 at the end of the
                    // stream.
                    while ((len = in.read(data)) > 0) {
                        baos.write(data, 0, len);
                    }

                    baos.flush();
                    return baos.toByteArray();
                } finally {

                    if (in != null) {
                        in.close();
                    }

                    if (baos != null) {
                        baos.close();
                    }
                }
            }
        } catch (MalformedURLException e1) {
        } catch (IOException e) {
        }


        // Reached on a status of 400 or more, a malformed URL or any I/O error.
        return null;
    }
}
