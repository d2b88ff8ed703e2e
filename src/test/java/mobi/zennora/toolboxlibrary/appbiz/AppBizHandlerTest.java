package mobi.zennora.toolboxlibrary.appbiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import mobi.zennora.abc.tools.jni.ApiKeyProvider;
import mobi.zennora.abc.tools.jni.KeyType;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.toolboxlibrary.dal.prefs.AppCache;
import mobi.zennora.toolboxlibrary.util.AesUtils;

import org.dragonboy.util.AppVersionInfo;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The API client posts encrypted, signed JSON and decrypts the reply. */
@RunWith(RobolectricTestRunner.class)
public class AppBizHandlerTest {
    private Application app;
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // the process-wide context and config loader would still hold an earlier test's application
        java.lang.reflect.Field context = org.dragonboy.AppContext.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(null, null);
        java.lang.reflect.Field field = AppConfigManager.class.getDeclaredField("manager");
        field.setAccessible(true);
        field.set(null, null);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void encryptionRoundTrip() {
        AppBizHandler handler = new AppBizHandler(app);
        String key = AppVersionInfo.getInstance(app).getKeyPrefix()
                + ApiKeyProvider.getInstance(app).getKey(KeyType.SWEN);
        String sealed = handler.encryptData("{\"content\":\"hi\"}");
        assertTrue(!sealed.contains("hi"));
        assertEquals("{\"content\":\"hi\"}", AesUtils.decrypt(sealed, key));
        assertNull(handler.encryptData(""));
    }

    @Test
    public void code1005MarksTheLoginTokenExpired() throws Exception {
        final AtomicInteger code = new AtomicInteger(0);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/u/i", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                byte[] reply = ("{\"code\":" + code.get() + ",\"msg\":\"\",\"data\":\"\"}").getBytes("UTF-8");
                exchange.sendResponseHeaders(200, reply.length);
                OutputStream out = exchange.getResponseBody();
                out.write(reply);
                out.close();
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/u/i";
        final AtomicInteger delivered = new AtomicInteger();
        com.android.volley.Response.Listener<JSONObject> listener = new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                delivered.incrementAndGet();
            }
        };
        AppBizHandler handler = new AppBizHandler(app);

        AppCache.setTokenExpired(true);
        handler.postJsonObject(url, new JSONObject(), listener, null);
        long end = System.currentTimeMillis() + 10000;
        while (delivered.get() == 0) {
            if (System.currentTimeMillis() > end) {
                fail("no reply");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(!AppCache.isTokenExpired());

        code.set(1005);
        handler.postJsonObject(url, new JSONObject(), listener, null);
        end = System.currentTimeMillis() + 10000;
        while (!AppCache.isTokenExpired()) {
            if (System.currentTimeMillis() > end) {
                fail("token not marked expired");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // a 1005 reply is not handed on
        assertEquals(1, delivered.get());
    }
}
