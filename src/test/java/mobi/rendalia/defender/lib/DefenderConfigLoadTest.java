package mobi.rendalia.defender.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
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

import mobi.rendalia.defender.lib.util.PrefUtils;

/** On a network change the remote config is fetched, decrypted and stored in the settings. */
@RunWith(RobolectricTestRunner.class)
public class DefenderConfigLoadTest {
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    private static byte[] encrypt(String plain) throws Exception {
        byte[] key = MessageDigest.getInstance("MD5").digest("CONFIG_AES_KEY_PLACEHOLDER".getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        return cipher.doFinal(plain.getBytes("UTF-8"));
    }

    @Test
    public void fetchedConfigIsAppliedToTheSettings() throws Exception {
        final byte[] body = encrypt("{\"code\":0,\"msg\":\"ok\",\"data\":{\"defender\":{\"defenderEnable\":true,"
                + "\"defenderNewsNum\":3,\"defenderNewsUpdateTime\":3600000,\"showDenfenderEvenIfAdEmpty\":true,"
                + "\"adFirstShowFromTimes\":1,\"showDenfenderIntervalMillis\":60000,\"showDenfenderMaxTimesPerDay\":7,"
                + "\"titleShow\":true,\"iconShow\":false,\"enforce_count\":1,\"priority_list\":[\"com.example.first\"]}}}");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/defender/config", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        PrefUtils.putString(app, "defender_config_url",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/defender/config");
        PrefUtils.putLong(app, "defender_config_lasttime", 0L);

        DefenderIntentService service = Robolectric.buildService(DefenderIntentService.class).create().get();
        service.onHandleIntent(new Intent("mobi.rendalia.defender.lib.action.ACTION_LOAD_CONFIG"));

        long end = System.currentTimeMillis() + 10000;
        while (DefenderSettings.getMaxTimesPerDay(app) != 7) {
            if (System.currentTimeMillis() > end) {
                fail("config not applied");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(60000L, DefenderSettings.getDefenderShowTime(app));
        assertTrue(DefenderSettings.isEvenIfAdEmpty(app));
        assertEquals(1, DefenderSettings.getAdShowInterval(app));
        assertTrue(PrefUtils.getString(app, "mddl_priority_list", "").contains("com.example.first"));
        assertFalse(PrefUtils.getLong(app, "defender_config_lasttime", 0L) == 0L);
    }
}
