package mobi.zennora.toolboxlibrary.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The four remote configs: assets, then app storage; a download is decrypted, kept when valid, saved, broadcast. */
@RunWith(RobolectricTestRunner.class)
public class ConfigLoadTest {
    private Application app;
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // the loaders and the process-wide context would still hold an earlier test's application
        java.lang.reflect.Field context = org.dragonboy.AppContext.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(null, null);
        for (Class<?> manager : new Class<?>[]{AppConfigManager.class, ResultConfigManager.class,
                UpgradeConfigManager.class, ToolboxConfigManager.class}) {
            java.lang.reflect.Field field = manager.getDeclaredField("manager");
            field.setAccessible(true);
            field.set(null, null);
        }
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void writeFile(String name, String json) throws Exception {
        FileOutputStream out = app.openFileOutput(name, Context.MODE_PRIVATE);
        out.write(json.getBytes("UTF-8"));
        out.close();
    }

    @Test
    public void shippedAssetsAreValidConfigs() {
        assertTrue(AppConfigManager.getAppConfig(app).isValid());
        assertTrue(ResultConfigManager.getResultConfig(app).isValid());
        assertTrue(UpgradeConfigManager.getUpgradeConfig(app).isValid());
        assertTrue(ToolboxConfigManager.getToolboxConfig(app).isValid());
        assertEquals(3, ResultConfigManager.getResultConfig(app).getResultItems().size());
        assertEquals(3, ToolboxConfigManager.getToolboxConfig(app).getItems().size());
    }

    @Test
    public void savedFileWinsOverTheAssetAndABrokenOneIsDropped() throws Exception {
        writeFile("toolbox_config.json", "{\"version\":7,\"items\":[]}");
        assertEquals(7, ToolboxConfigManager.getToolboxConfig(app).getVersion());

        writeFile("toolbox_config.json", "{ not json");
        ToolboxConfigManager.refreshConfig(app);
        assertEquals(1, ToolboxConfigManager.getToolboxConfig(app).getVersion());
        assertTrue(!new File(app.getFilesDir(), "toolbox_config.json").exists());
    }

    @Test
    public void doorBroadcastSwitchesToTheSdCardConfigAndBack() throws Exception {
        FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(),
                "toolbox_config.json"));
        out.write("{\"version\":9,\"items\":[]}".getBytes("UTF-8"));
        out.close();
        assertEquals(1, ToolboxConfigManager.getToolboxConfig(app).getVersion());

        app.sendBroadcast(new Intent("mobi.zennora.toolboxlibrary.ACTION_OPEN_DOOR_TOOLBOX_CONFIG"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(9, ToolboxConfigManager.getToolboxConfig(app).getVersion());

        app.sendBroadcast(new Intent("mobi.zennora.toolboxlibrary.ACTION_CLOSE_DOOR_TOOLBOX_CONFIG"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ToolboxConfigManager.getToolboxConfig(app).getVersion());
    }

    private static byte[] encrypt(String plain) throws Exception {
        byte[] key = MessageDigest.getInstance("MD5").digest("YOUR_RESPONSE_KEY".getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        return cipher.doFinal(plain.getBytes("UTF-8"));
    }

    @Test
    public void downloadedConfigIsDecryptedSavedAndBroadcast() throws Exception {
        String config = "{\"version\":5,\"resultItems\":[],\"moreItems\":[]}";
        JSONObject reply = new JSONObject().put("code", 0).put("msg", "ok").put("data", config);
        final byte[] body = encrypt(reply.toString());
        final AtomicReference<String> query = new AtomicReference<String>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/m/config", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                query.set(exchange.getRequestURI().getQuery());
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        writeFile("app_config.json", "{\"version\":1,\"finalUrl\":{},\"cdnUrl\":{},\"protocolUrl\":"
                + "{\"downloadConfig\":\"http://127.0.0.1:" + server.getAddress().getPort() + "/m/config\"}}");
        AppConfigManager.refreshConfig(app);
        final AtomicInteger changes = new AtomicInteger();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                changes.incrementAndGet();
            }
        }, new IntentFilter("mobi.zennora.abc.RESULT_CONFIG_CHANGE"));

        ResultConfigManager.resetConfig(app);
        long end = System.currentTimeMillis() + 10000;
        while (changes.get() == 0) {
            if (System.currentTimeMillis() > end) {
                fail("no config change");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue(query.get().startsWith("pubid=1003&moduleid=97&file_ver=1&"));
        assertEquals(5, ResultConfigManager.getResultConfig(app).getVersion());
        Scanner saved = new Scanner(new File(app.getFilesDir(), "result_config.json"), "UTF-8");
        assertEquals(config, saved.useDelimiter("\\A").next());
        saved.close();
    }
}
