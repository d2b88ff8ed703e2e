package mobi.rendalia.promotelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import mobi.rendalia.promotelibrary.config.ConfigParamsBuilder;
import mobi.rendalia.promotelibrary.config.PromoteConfigManager;
import mobi.rendalia.promotelibrary.config.jsonbean.PromoteConfigBean;

/** The promote service fetches its config, then offers a promoted package by dialog or notification. */
@RunWith(RobolectricTestRunner.class)
public class PromoteIntentServiceTest {
    private static final String PACKAGE = "{\"packageName\":\"com.example.promoted\",\"versionCode\":3,\"weight\":1,"
            + "\"appIcon\":\"http://127.0.0.1/icon.png\",\"googlePlayLink\":\"market://details?id=com.example.promoted\","
            + "\"marketLink\":\"http://127.0.0.1/store/com.example.promoted\","
            + "\"title\":{\"default\":\"Try it\",\"languageList\":[{\"language\":\"en\",\"country\":\"US\",\"text\":\"Try Example\"},"
            + "{\"language\":\"en\",\"text\":\"Try it in English\"}]},"
            + "\"message\":{\"default\":\"A fine app\",\"languageList\":[]}}";

    private HttpServer server;
    private final List<String> queries = new ArrayList<String>();

    @After
    public void tearDown() {
        PromoteSdk.isForeground = false;
        if (server != null) {
            server.stop(0);
        }
    }

    private PromoteIntentService service() {
        return Robolectric.buildService(PromoteIntentService.class).create().get();
    }

    @Test
    public void notificationShowsThePackageInTheDeviceLanguage() {
        PromoteConfigBean.PackagesBean bean = new Gson().fromJson(PACKAGE, PromoteConfigBean.PackagesBean.class);
        PromoteIntentService service = service();

        service.showNotification(true, bean, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));

        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Try Example", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent click = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(PromoteIntentService.ACTION_INSTALL_APP, click.getAction());
        assertEquals("com.example.promoted", click.getStringExtra(PromoteIntentService.EXTRA_PACKAGE_NAME));
    }

    @Test
    public void installWithoutDownloadedApkOpensTheStoreLink() {
        Application app = RuntimeEnvironment.getApplication();
        PromoteIntentService service = service();

        service.onHandleIntent(PromoteIntentService.buildInstallIntent(app, "com.example.promoted",
                "market://details?id=com.example.promoted", "http://127.0.0.1/store/com.example.promoted", null));

        // no Play store on this device, so the web link opens
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://127.0.0.1/store/com.example.promoted", started.getDataString());
    }

    @Test
    public void fetchedConfigLeadsToTheInAppDialog() throws Exception {
        final String body = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"version\":5,"
                + "\"check\":{\"task\":{\"interval\":3600,\"max\":24},\"version\":{\"interval\":0,\"max\":10}},"
                + "\"download\":{\"interval\":0,\"max\":10},"
                + "\"notify\":{\"interval\":0,\"max\":10,\"appInner\":{\"show\":true,\"interval\":0,\"max\":10},"
                + "\"appOuter\":{\"show\":false},\"notification\":{\"show\":false},\"install\":{\"show\":false}},"
                + "\"packages\":[" + PACKAGE + "]}}";
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/p/config", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                queries.add(exchange.getRequestURI().getRawQuery());
                byte[] bytes = body.getBytes("UTF-8");
                exchange.sendResponseHeaders(200, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        PromoteManager.getInstance(app).saveConfig(new ConfigParamsBuilder()
                .setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/p/config")
                .setPkgName("mobi.zennora.deluxe").setPkgVersion(1).setPubId(509).setDeviceId("device-1").build());

        PromoteConfigManager.fetchRemote(app);
        long end = System.currentTimeMillis() + 10000;
        while (PromoteConfigManager.getConfig(app).getVersion() != 5) {
            if (System.currentTimeMillis() > end) {
                fail("config not loaded");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(queries.get(0).contains("pkg_name=mobi.zennora.deluxe"));

        PromoteSdk.isForeground = true;
        service().notifyInstall();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("Try Example", shadowOf(dialog).getTitle().toString());
    }
}
