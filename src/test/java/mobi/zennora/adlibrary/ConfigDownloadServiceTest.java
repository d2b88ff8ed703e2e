package mobi.zennora.adlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mobi.zennora.adlibrary.util.AppUtils;

import server.AppServer;
import server.ServerSetting;

/** The hourly download stores the server's config and the delegate takes it over. */
@RunWith(RobolectricTestRunner.class)
public class ConfigDownloadServiceTest {
    private HttpServer server;
    private final String setting = System.getProperty("app.server");
    private final List<String> queries = new ArrayList<String>();

    @After
    public void tearDown() {
        ServerSetting.restore(setting);
        if (server != null) {
            server.stop(0);
        }
    }

    private void serve(final String body) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v3/config", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                queries.add(exchange.getRequestURI().getQuery());
                byte[] bytes = body.getBytes("UTF-8");
                exchange.sendResponseHeaders(200, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        server.start();
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    private void runService() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfigDownloadService.class);
        intent.putExtra("sdk", ProductType.WIFI_CLONE.ordinal());
        ConfigDownloadService service = Robolectric.buildService(ConfigDownloadService.class, intent).create().get();
        service.onHandleIntent(intent);
    }

    @Test
    public void newConfigIsStoredAndPushedToTheDelegate() throws Exception {
        AdTestConfigs.resetAdManager2();
        Application app = RuntimeEnvironment.getApplication();
        AdManager2.initInternal(app, ProductType.WIFI_CLONE);
        String config = AdTestConfigs.json("true", 100, 0f, 0f, "fan_unit");
        serve(config);

        runService();

        assertEquals(1, queries.size());
        assertTrue(queries.get(0).startsWith("pubid=509&"));
        assertTrue(queries.get(0).contains("&file_ver="));
        assertEquals(config, AppUtils.getPrefString(app, "509_300.json", ""));
        assertEquals(2, AdManager2.getDelegate().getCardId(WifiClonePlacement.wifi_clone_result_page_top));
    }

    @Test
    public void theServersFloatAndWifiClosedPlacementsShowAnAdWithItsImage() throws Exception {
        AdTestConfigs.resetAdManager2();
        AdTestConfigs.resetImageFetcher();
        AdManager2.initInternal(RuntimeEnvironment.getApplication(), ProductType.WIFI_CLONE);
        System.setProperty("app.server", AppServer.start());
        try {
            runService();
            for (AdSlot slot : new AdSlot[]{WifiClonePlacement.wifi_clone_float_window, WifiClonePlacement.wifi_clone_wifi_closed}) {
                AdLoadFlowTest.Recorder recorder = new AdLoadFlowTest.Recorder();
                AdManager2.loadAd(new SlotInfoBuilder(slot).build(), recorder);
                ImageView icon = null;
                for (int i = 0; i < 250 && (icon == null || icon.getDrawable() == null); i++) {
                    // the image loader hands its bitmaps over in batches, 100 ms apart
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(20);
                    icon = recorder.ready.isEmpty() ? null : (ImageView) recorder.ready.get(0).getView().findViewById(IdRes.icon);
                }
                assertNotNull(slot + " shows an ad", icon);
                assertNotNull(slot + " shows its icon", icon.getDrawable());
            }
        } finally {
            AppServer.stop();
        }
    }

    @Test
    public void answerWithCodeKeepsTheStoredConfig() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppUtils.putPrefString(app, "509_300.json", "{\"version\":\"3\"}");
        serve("{\"code\":0}");

        runService();

        assertTrue(queries.get(0).contains("&file_ver=3"));
        assertEquals("{\"version\":\"3\"}", AppUtils.getPrefString(app, "509_300.json", ""));
    }

    @Test
    public void withoutServerSettingNothingIsRequested() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtils.putPrefString(app, "509_300.json", "");
        runService();
        assertFalse(AppUtils.getPrefString(app, "509_300.json", "").length() > 0);
    }
}
