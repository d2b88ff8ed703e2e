package mobi.zennora.wifilibrary.hotspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;
import mobi.zennora.abc.tools.jni.ApiKeyProvider;
import mobi.zennora.abc.tools.jni.KeyType;
import mobi.zennora.app.MyApp;
import mobi.zennora.wifilibrary.WifiConnectEvent;
import mobi.zennora.wifilibrary.WifiConsts;
import mobi.zennora.wifilibrary.WifiSdk;
import mobi.zennora.wifilibrary.bean.AccessPoint;
import mobi.zennora.toolboxlibrary.util.AesUtils;
import mobi.zennora.wifilibrary.blacklist.BlackListManager;
import mobi.zennora.wifilibrary.config.ServerConfig;
import mobi.zennora.wifilibrary.dal.WifiDaoProxy;
import mobi.zennora.wifilibrary.dal.store.APEntityDao;
import mobi.zennora.wifilibrary.dal.store.BlackEntry;
import mobi.zennora.wifilibrary.dal.store.ConnectCount;
import mobi.zennora.wifilibrary.model.AccessPointGroup;
import mobi.zennora.wifilibrary.model.AccessPointHolder;
import mobi.zennora.wifilibrary.model.ScanResultEvent;

import org.dragonboy.util.AppVersionInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import server.AppServer;

/** The app's Wi-Fi manager: a scan becomes the merged list, connect and forget change the wifi database. */
@RunWith(RobolectricTestRunner.class)
public class WifiHotManagerTest {
    private final List<Object> events = new ArrayList<Object>();
    private Application app;
    private WifiManager wifiManager;

    @Before
    public void setUp() throws Exception {
        // the database singleton belongs to an earlier test's application
        Field instance = WifiDaoProxy.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        app = RuntimeEnvironment.getApplication();
        wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        WifiSdk.setConfig(new ServerConfig());
        AppServer.stop();
    }

    public void onEvent(ScanResultEvent event) {
        synchronized (events) {
            events.add(event);
        }
    }

    public void onEvent(AccessPointGroup group) {
        synchronized (events) {
            events.add(group);
        }
    }

    public void onEvent(AccessPointHolder holder) {
        synchronized (events) {
            events.add(holder);
        }
    }

    private int count(Class<?> type) {
        int n = 0;
        synchronized (events) {
            for (Object event : events) {
                if (type.isInstance(event)) {
                    n++;
                }
            }
        }
        return n;
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The app config's check page on the replacement server; the Apple probe (app.server) finds nothing. */
    private static void setCheckPage() throws Exception {
        ServerConfig config = new ServerConfig();
        config.getCdnConfig().testWlan = AppServer.start() + "/statics/test_sucess.html";
        WifiSdk.setConfig(config);
    }

    /** The phone has joined the network: its connection info and the CONNECTED broadcast. */
    public static void joined(Context context, String ssid, String bssid, int networkId) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID(bssid);
        shadowOf(info).setNetworkId(networkId);
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        context.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AccessPointHolder lastHolder(WifiConnectEvent event) {
        AccessPointHolder found = null;
        synchronized (events) {
            for (Object e : events) {
                if (e instanceof AccessPointHolder && ((AccessPointHolder) e).event == event) {
                    found = (AccessPointHolder) e;
                }
            }
        }
        return found;
    }

    private WifiHotManager scan(ScanResult... results) throws Exception {
        shadowOf(wifiManager).setScanResults(Arrays.asList(results));
        WifiHotManager manager = ((MyApp) app).getWifiMonitor();
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> count(ScanResultEvent.class) > 0);
        return manager;
    }

    @Test
    public void scanIsMergedOnePerSsidWithItsJoinType() throws Exception {
        WifiHotManager manager = scan(
                ShadowScanResult.newInstance("Cafe", "00:11:22:33:44:01", "[ESS]", -80, 2412),
                ShadowScanResult.newInstance("Cafe", "00:11:22:33:44:02", "[ESS]", -50, 2437),
                ShadowScanResult.newInstance("Home", "00:11:22:33:44:03", "[WPA2-PSK-CCMP][ESS]", -60, 2462));

        List<AccessPoint> list = manager.getScanResults();
        assertEquals(2, list.size());
        AccessPoint cafe = manager.findAccessPoint("Cafe");
        assertEquals("00:11:22:33:44:02", cafe.getBssid());
        assertEquals(-50, cafe.getRssi());
        assertEquals(WifiConsts.WifiType.OPEN, cafe.getWifiType());
        AccessPoint home = manager.findAccessPoint("Home");
        assertEquals(WifiConsts.WifiType.NEED_PASSWORD, home.getWifiType());
        assertEquals(WifiConsts.PskType.WPA2, home.getPskType());
        // strongest first
        assertEquals("Cafe", list.get(0).getSsid());
    }

    @Test
    public void blacklistedSsidIsNotAvailable() throws Exception {
        new BlackListManager(app).add(new BlackEntry("Blocked"));
        await(() -> new BlackListManager(app).contains("Blocked"));
        WifiHotManager manager = scan(
                ShadowScanResult.newInstance("Blocked", "00:11:22:33:44:05", "[ESS]", -40, 2412),
                ShadowScanResult.newInstance("Free", "00:11:22:33:44:06", "[ESS]", -70, 2412));

        assertEquals(2, manager.getScanResults().size());
        List<AccessPoint> available = manager.getAvailableAccessPoints();
        assertEquals(1, available.size());
        assertEquals("Free", available.get(0).getSsid());
    }

    @Test
    public void aTypedPasswordIsSavedOnceVerifiedAndForgetDropsIt() throws Exception {
        setCheckPage();
        final WifiHotManager manager = scan(
                ShadowScanResult.newInstance("Home", "00:11:22:33:44:03", "[WPA2-PSK-CCMP][ESS]", -60, 2462));
        AccessPoint home = manager.findAccessPoint("Home").copy(); // callers connect a copy of the list entry
        home.setPassword("secret-pass");

        assertTrue(manager.connectAndSave(home, true)); // as the typed-password dialog calls it
        assertTrue(manager.isSavedNetwork("Home"));
        await(() -> count(AccessPointHolder.class) > 0);
        AccessPointHolder holder = null;
        synchronized (events) {
            for (Object event : events) {
                if (event instanceof AccessPointHolder) {
                    holder = (AccessPointHolder) event;
                }
            }
        }
        assertEquals(WifiConnectEvent.Connect, holder.event);
        assertEquals("Home", holder.accessPoint.getSsid());
        final WifiDaoProxy db = WifiDaoProxy.getInstance(app);
        // verified without a scan in between: the access point's row and the saved-password table keep the key
        joined(app, "Home", "00:11:22:33:44:03", home.getNetworkId());
        await(() -> lastHolder(WifiConnectEvent.NetworkAble) != null);
        assertEquals("secret-pass", lastHolder(WifiConnectEvent.NetworkAble).accessPoint.getPassword());
        final APEntityDao rows = db.getDao().getAccessPointDao();
        await(() -> db.getDao().getSupplicantDao().load("Home") != null && rows.load("00:11:22:33:44:03").isConnected());
        assertEquals("secret-pass", db.getDao().getSupplicantDao().load("Home").getPassword());
        assertEquals("secret-pass", rows.load("00:11:22:33:44:03").getCapabilities());
        // the connect step is counted (connect = failCount slot, see NetworkStateSwitchMap)
        await(() -> db.getDao().getConnectCountDao().load("00:11:22:33:44:03") != null);
        ConnectCount count = db.getDao().getConnectCountDao().load("00:11:22:33:44:03");
        assertEquals(1, count.getFailCount());

        // the next scan finds the saved password
        events.clear();
        scan(ShadowScanResult.newInstance("Home", "00:11:22:33:44:03", "[WPA2-PSK-CCMP][ESS]", -60, 2462));
        assertEquals(WifiConsts.WifiType.LOCAL_PASSWORD, manager.findAccessPoint("Home").getWifiType());

        manager.forgetNetwork("Home");
        assertFalse(manager.isSavedNetwork("Home"));
        await(() -> db.getDao().getSupplicantDao().load("Home") == null);
        assertNull(db.getDao().getSupplicantDao().load("Home"));
    }

    @Test
    public void sharedPasswordIsDownloadedForANetworkThatNeedsOne() throws Exception {
        final String inKey = AppVersionInfo.getInstance(app).getKeyPrefix()
                + ApiKeyProvider.getInstance(app).getKey(KeyType.SWEN);
        final String outKey = ApiKeyProvider.getInstance(app).getKey(KeyType.SWDE);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/p/p", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                InputStream in = exchange.getRequestBody();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                String asked = AesUtils.decrypt(body.toString("UTF-8").substring("content=".length()), inKey);
                String data = asked.contains("00:11:22:33:44:09")
                        ? "{\"aps\":[{\"bssid\":\"00:11:22:33:44:09\",\"pwd\":\"shared-pass\",\"is_valid\":1}]}"
                        : "{\"aps\":[]}";
                byte[] reply = AesUtils.encrypt("{\"code\":0,\"msg\":\"ok\",\"data\":" + org.json.JSONObject.quote(data)
                        + "}", outKey).getBytes("UTF-8");
                exchange.sendResponseHeaders(200, reply.length);
                OutputStream out = exchange.getResponseBody();
                out.write(reply);
                out.close();
            }
        });
        server.start();
        setCheckPage();
        ServerConfig.getInstance().getSwitchConfig().downloadPasswordEnabled = true;
        ServerConfig.getInstance().getProtocolConfig().wifiInfo =
                "http://127.0.0.1:" + server.getAddress().getPort() + "/p/p";
        try {
            final WifiHotManager manager = scan(
                    ShadowScanResult.newInstance("Shop", "00:11:22:33:44:09", "[WPA2-PSK-CCMP][ESS]", -55, 2412));
            await(() -> count(AccessPointGroup.class) > 0);
            await(() -> manager.findAccessPoint("Shop").getWifiType() == WifiConsts.WifiType.DOWNLOAD_PASSWORD);
            assertEquals("shared-pass", manager.findAccessPoint("Shop").getPassword());

            // joined with it, it stays a downloaded password: without a scan in between, and after the next one
            assertTrue(manager.connectAndSave(manager.findAccessPoint("Shop").copy(), false));
            joined(app, "Shop", "00:11:22:33:44:09", shadowOf(wifiManager).getLastEnabledNetwork().first);
            assertTrue(manager.getConnectedAccessPoint().isDownloadPassword());
            await(() -> lastHolder(WifiConnectEvent.NetworkAble) != null);
            events.clear();
            scan(ShadowScanResult.newInstance("Shop", "00:11:22:33:44:09", "[WPA2-PSK-CCMP][ESS]", -55, 2412));
            assertTrue(manager.getConnectedAccessPoint().isDownloadPassword());
        } finally {
            ServerConfig.getInstance().getSwitchConfig().downloadPasswordEnabled = false;
            ServerConfig.getInstance().getProtocolConfig().wifiInfo = null;
            server.stop(0);
        }
    }

    @Test
    public void securedNetworkWithoutKeyIsNotJoined() throws Exception {
        WifiHotManager manager = scan(
                ShadowScanResult.newInstance("Locked", "00:11:22:33:44:07", "[WPA-PSK-TKIP][ESS]", -60, 2412));
        AccessPoint locked = manager.findAccessPoint("Locked");
        assertNotNull(locked);
        assertFalse(manager.connect(locked));
        assertFalse(manager.isSavedNetwork("Locked"));
    }

    @Test
    public void wrongKeyIsRemoved() throws Exception {
        WifiHotManager manager = scan(
                ShadowScanResult.newInstance("Home", "00:11:22:33:44:03", "[WPA2-PSK-CCMP][ESS]", -60, 2462));
        AccessPoint home = manager.findAccessPoint("Home").copy(); // callers connect a copy of the list entry
        home.setPassword("wrong-pass");
        assertTrue(manager.connect(home));
        assertTrue(manager.isSavedNetwork("Home"));

        app.sendBroadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.isSavedNetwork("Home"));
    }

    @Test
    public void secondProbeUsesTheCheckPageSetAfterTheManagerIsMade() throws Exception {
        ((MyApp) app).getWifiMonitor(); // BackgroundService makes it before the splash sets the config
        setCheckPage();
        joined(app, "Cafe", "00:11:22:33:44:01", 3);
        await(() -> lastHolder(WifiConnectEvent.NetworkAble) != null || lastHolder(WifiConnectEvent.NetworkDisable) != null);
        assertNotNull(lastHolder(WifiConnectEvent.NetworkAble));
    }
}
