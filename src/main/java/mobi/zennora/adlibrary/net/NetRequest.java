package mobi.zennora.adlibrary.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A GET request over HttpURLConnection. The request is sent on the first call of code(), ok() or
 * body(); the body is read once and kept.
 */
public class NetRequest {

    private final HttpURLConnection connection;
    private int code = -1;
    private String body;

    private NetRequest(String url) throws IOException {
        connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
    }

    public static NetRequest create(String url) throws IOException {
        return new NetRequest(url);
    }

    /**
     * Turns off caching, so each hourly request reaches the server.
     */
    public NetRequest prepare() {
        connection.setUseCaches(false);
        return this;
    }

    public NetRequest connectTimeout(int millis) {
        connection.setConnectTimeout(millis);
        return this;
    }

    public NetRequest readTimeout(int millis) {
        connection.setReadTimeout(millis);
        return this;
    }

    public int code() throws IOException {
        if (code == -1) {
            code = connection.getResponseCode();
        }
        return code;
    }

    public boolean ok() throws IOException {
        return code() == HttpURLConnection.HTTP_OK;
    }

    public String body() throws IOException {
        if (body == null) {
            InputStream in = code() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) {
                try {
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    in.close();
                    connection.disconnect();
                }
            }
            body = out.toString("UTF-8");
        }
        return body;
    }
}
