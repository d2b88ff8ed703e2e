package mobi.zennora.wifilibrary.hotspot;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Arrays;
import java.util.zip.GZIPOutputStream;

import mobi.zennora.wifilibrary.WifiConsts.APCheckResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The captive-portal probe: the success page or a 2xx is SUCCESS, a redirect is LOGIN, anything else FAIL. */
@RunWith(RobolectricTestRunner.class)
public class WifiHotTesterTest {
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ok", new Reply(200, "<HTML><HEAD><TITLE>Success</TITLE></HEAD><BODY>Success</BODY></HTML>"));
        server.createContext("/portal", new Reply(302, null));
        server.createContext("/broken", new Reply(500, "oops"));
        server.createContext("/cut", new CutGzipReply());
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void probeResultsFollowTheReply() throws Exception {
        WifiHotTester tester = new WifiHotTester(RuntimeEnvironment.getApplication());
        assertEquals(APCheckResult.SUCCESS, tester.checkUrl(new URL(base + "/ok")));
        assertEquals(APCheckResult.LOGIN, tester.checkUrl(new URL(base + "/portal")));
        assertEquals(APCheckResult.FAIL, tester.checkUrl(new URL(base + "/broken")));
        // nothing listens on the closed port
        server.stop(0);
        assertEquals(APCheckResult.FAIL, tester.checkUrl(new URL(base + "/ok")));
    }

    @Test
    public void aBodyThatBreaksOffIsNotReadAsSuccess() throws Exception {
        WifiHotTester tester = new WifiHotTester(RuntimeEnvironment.getApplication());
        assertEquals(APCheckResult.FAIL, tester.checkUrl(new URL(base + "/cut")));
    }

    /** A chunked gzip login page whose body ends halfway. */
    private static final class CutGzipReply implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws java.io.IOException {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(zipped);
            gzip.write("<html><body>Please log in to use this Wi-Fi</body></html>".getBytes("UTF-8"));
            gzip.close();
            byte[] bytes = zipped.toByteArray();
            exchange.getResponseHeaders().add("Content-Encoding", "gzip");
            exchange.sendResponseHeaders(200, 0);
            OutputStream out = exchange.getResponseBody();
            out.write(Arrays.copyOf(bytes, bytes.length / 2));
            out.close();
            exchange.close();
        }
    }

    private static final class Reply implements HttpHandler {
        private final int status;
        private final String body;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }

        @Override
        public void handle(HttpExchange exchange) throws java.io.IOException {
            if (status == 302) {
                exchange.getResponseHeaders().add("Location", "http://127.0.0.1/login");
            }
            byte[] bytes = body == null ? new byte[0] : body.getBytes("UTF-8");
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
            exchange.close();
        }
    }
}
