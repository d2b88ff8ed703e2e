package swift.mobi.dotc.boostball.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import swift.mobi.dotc.boostball.BoostBallConstants;
import swift.mobi.dotc.boostball.c.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class BoostConfigFetchTest {
    private static final String CONFIG = "{\"code\":0,\"data\":{\"autoClean\":{\"function_open\":true,"
            + "\"boost_daily_limit\":3,\"display_time\":5000,\"default_memory_threshold\":80,"
            + "\"boost_timeinterval\":600000,\"priority_list\":[\"com.example.first\"]}}}";
    private HttpServer server;

    /** The reply format: AES/CBC/PKCS5 with the MD5 of the key the client names, zero IV (no pubid pair). */
    private static byte[] encrypt(String text) throws Exception {
        byte[] key = MessageDigest.getInstance("MD5").digest("hwibHQoiwggVwx2I".getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        return cipher.doFinal(text.getBytes("UTF-8"));
    }

    @Before
    public void startServer() throws Exception {
        final byte[] body = encrypt(CONFIG);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/boostball/config", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void dailyConfigIsDecryptedAndApplied() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefs.putString(app, BoostBallConstants.KEY_BOOSTBALL_URL,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/boostball/config");
        Robolectric.buildService(BoostBallService.class).create().startCommand(0, 1);
        for (int i = 0; i < 100 && SharedPrefs.getInt(app, "daily_show_popup_time", 10) != 3; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, SharedPrefs.getInt(app, "daily_show_popup_time", 10));
        assertEquals(80, SharedPrefs.getInt(app, "auto_clean_threshold", 70));
        assertTrue(SharedPrefs.getStringSet(app, "priority_set", null).contains("com.example.first"));
    }
}
