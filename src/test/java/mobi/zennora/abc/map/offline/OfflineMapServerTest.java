package mobi.zennora.abc.map.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import mobi.zennora.abc.map.biz.AddressBizHandler;
import mobi.zennora.abc.map.biz.OfflineDataItem;
import mobi.zennora.abc.map.biz.OfflineMapBizHandler;
import mobi.zennora.abc.map.biz.OfflineVersionInfo;
import mobi.zennora.abc.map.biz.RouteCallback;
import mobi.zennora.abc.map.model.MarkerItem;
import mobi.zennora.abc.map.model.PlaceInfo;
import mobi.zennora.abc.map.model.RouteInfo;
import mobi.zennora.abc.map.view.MapFragment;
import mobi.zennora.abc.map.view.MapMode;
import mobi.zennora.abc.map.model.MapOfflineVersion;
import mobi.zennora.abc.map.offline.dao.DaoManager;
import mobi.zennora.abc.map.offline.dao.MapPointEntity;
import mobi.zennora.abc.support.FileDecryptor;
import mobi.zennora.abc.support.ZipExtractor;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;

import org.dragonboy.util.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;
import server.ServerSetting;

/** An offline map package from the replacement server: asked for, downloaded, checked, decrypted, unpacked, imported. */
@RunWith(RobolectricTestRunner.class)
public class OfflineMapServerTest {
    private Application app;
    /** app.server as it was before the test. */
    private String setting;

    @Before
    public void setUp() throws Exception {
        for (Object[] holder : new Object[][]{{DaoManager.class, "instance"}, {AppConfigManager.class, "manager"},
                {org.dragonboy.AppContext.class, "context"}}) {
            Field field = ((Class<?>) holder[0]).getDeclaredField((String) holder[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        app = RuntimeEnvironment.getApplication();
        setting = System.setProperty("app.server", AppServer.start());
    }

    @After
    public void tearDown() {
        ServerSetting.restore(setting);
    }

    private static <T> T await(final AtomicReference<Object> result) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null) {
            if (System.currentTimeMillis() > end) {
                fail("no reply");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        @SuppressWarnings("unchecked")
        T value = (T) result.get();
        return value;
    }

    private static <T> ResultCallback2<T> into(final AtomicReference<Object> result) {
        return new ResultCallback2<T>() {
            @Override
            public void onSuccess(T data) {
                result.set(data);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                result.set("failure " + errorCode);
            }
        };
    }

    @Test
    public void thePackageOfTheLocationEndsUpInThePointTable() throws Exception {
        AtomicReference<Object> cells = new AtomicReference<Object>();
        new OfflineMapBizHandler(app).fetchGeohashes(OfflineMapServerTest.<List<String>>into(cells), 31.2304, 121.4737);
        List<String> keys = await(cells);
        assertEquals(Collections.singletonList("wtw3"), keys);

        OfflineVersionInfo asked = new OfflineVersionInfo();
        asked.setKey("wtw3");
        asked.setVersion("0");
        AtomicReference<Object> details = new AtomicReference<Object>();
        new OfflineMapBizHandler(app).fetchOfflineData(OfflineMapServerTest.<List<OfflineDataItem>>into(details),
                Collections.singletonList(asked));
        List<OfflineDataItem> items = await(details);
        assertEquals(1, items.size());
        OfflineDataItem item = items.get(0);
        assertEquals("3", item.getVersion());

        String dir = app.getCacheDir().getAbsolutePath() + "/map/";
        assertTrue(new MapFileDownloader(item.getUrl(), dir, "wtw3.zip").downloadFile());
        File zip = new File(dir, "wtw3.zip");
        assertEquals(item.getMd5(), FileUtils.getFileMd5(zip));
        File plain = new File(dir, "wtw3.tmp");
        FileDecryptor.decrypt("DECRYPT_KEY_PLACEHOLDER" + item.getKey(), zip, plain);
        ZipExtractor.unzip(plain, dir + "wtw3");
        MapOfflineVersion version = new MapOfflineVersion();
        version.setName(item.getKey());
        assertTrue(new MapDataHelper().importFiles(version, new File(dir + "wtw3").listFiles()));

        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<List<MapPointEntity>> points = new AtomicReference<List<MapPointEntity>>();
        new MapDataHelper().queryPointsAsync(new LatLng(31.2304, 121.4737), new PointsLoadedListener() {
            @Override
            public void onPointsLoaded(List<MapPointEntity> list) {
                points.set(list);
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("Cafe Free WiFi", points.get().get(0).getSsid());
    }

    @Test
    public void aMarkersDetailShowsItsNameAddressAndRoute() throws Exception {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MapFragment map = new MapFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, map).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle(); // the map is ready
        map.startLocationTracking();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2404);
        here.setLongitude(121.4737);
        shadowOf(lm).simulateLocation(here);
        shadowOf(Looper.getMainLooper()).idle();
        PlaceInfo place = new PlaceInfo(); // as MapDataHelper makes a map point: its SSID and position only
        place.set("Cafe Free WiFi", null, new LatLng(31.2304, 121.4737));
        MarkerItem marker = new MarkerItem();
        marker.copyFrom(place);
        map.onClusterItemClick(marker); // the marker's tap, as the map's cluster manager hands it on
        Dialog detail = ShadowDialog.getLatestDialog();

        TextView address = (TextView) detail.findViewById(R.id.tv_addr);
        long end = System.currentTimeMillis() + 10000;
        while (address.length() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        TextView name = (TextView) detail.findViewById(R.id.tv_wifi_name);
        assertEquals("Cafe Free WiFi", name.getText().toString());
        assertTrue(name.isShown());
        assertEquals("People's Square, Huangpu, Shanghai, China", address.getText().toString());
        assertTrue(address.isShown());
        TextView route = (TextView) detail.findViewById(R.id.wifi_route_button);
        assertEquals("1.1km", route.getText().toString());
        route.performClick(); // the map asks the server for the walking route and follows it
        for (int i = 0; i < 100 && map.getRouteResult() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("Cafe Free WiFi", map.getRouteResult().marker.name);
        assertEquals(MapMode.Navigation, map.mode);
    }

    @Test
    public void aDirectionsReplyWithoutARouteEndsInARouteError() throws Exception {
        HttpServer maps = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        maps.createContext("/maps/api/directions/json", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = "{\"routes\":[],\"status\":\"ZERO_RESULTS\"}".getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        maps.start();
        System.setProperty("app.server", "http://127.0.0.1:" + maps.getAddress().getPort());
        final AtomicReference<Object> result = new AtomicReference<Object>();
        try {
            new AddressBizHandler(app).queryRoute(new MarkerItem(), new LatLng(31.2404, 121.4737),
                    new LatLng(31.2304, 121.4737), new RouteCallback() {
                        @Override
                        public void onRouteResult(RouteInfo info) {
                            result.set(info);
                        }

                        @Override
                        public void onRouteError(String message) {
                            result.set("route error");
                        }
                    });
            assertEquals("route error", await(result));
        } finally {
            maps.stop(0);
        }
    }
}
