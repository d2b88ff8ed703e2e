package mobi.zennora.abc.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import mobi.zennora.abc.bll.biz.AccountBizHandler;
import mobi.zennora.abc.bll.helper.CoinAndShareHelper;
import mobi.zennora.abc.bll.helper.account.CoinManager;
import mobi.zennora.abc.ui.activity.MainActivity;
import mobi.zennora.app.MyApp;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.LoginType;
import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.toolboxlibrary.dal.ToolboxDaoProxy;
import mobi.zennora.toolboxlibrary.dal.jsonbean.AccountProtocol;
import mobi.zennora.toolboxlibrary.dal.prefs.AppCache;
import mobi.zennora.wifilibrary.WifiConsts.WifiType;
import mobi.zennora.wifilibrary.ThreadUtils;
import mobi.zennora.wifilibrary.WifiSdk;
import mobi.zennora.wifilibrary.bean.AccessPoint;
import mobi.zennora.wifilibrary.config.ServerConfig;
import mobi.zennora.wifilibrary.dal.WifiDaoProxy;
import mobi.zennora.wifilibrary.hotspot.WifiHotManagerTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;
import server.ServerSetting;

/** Joining networks from the list: the connection stays verified, is reported, and a shared one can be thanked. */
@RunWith(RobolectricTestRunner.class)
public class SharedWifiJoinTest {
    private static final String SHARED = "00:11:22:33:44:0a";
    private MyApp app;
    private WifiManager wifi;
    private String setting;

    @Before
    public void setUp() throws Exception {
        for (Object[] holder : new Object[][]{{org.dragonboy.AppContext.class, "context"},
                {AppConfigManager.class, "manager"}, {CoinManager.class, "instance"},
                {WifiDaoProxy.class, "instance"}, {ToolboxDaoProxy.class, "instance"}}) {
            Field field = ((Class<?>) holder[0]).getDeclaredField((String) holder[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        app = MyApp.getInstance();
        wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        setting = System.setProperty("app.server", AppServer.start());
        // as the splash hands the app config to the Wi-Fi library (the server's config turns password download on)
        ServerConfig config = new ServerConfig();
        config.getSwitchConfig().downloadPasswordEnabled = true;
        config.getCdnConfig().testWlan = AppConfigManager.getAppConfig(app).getCdnUrl().getTestWlan();
        config.getProtocolConfig().wifiInfo = AppConfigManager.getAppConfig(app).getProtocolUrl().getWifiInfo();
        WifiSdk.setConfig(config);
    }

    @After
    public void tearDown() {
        WifiSdk.setConfig(new ServerConfig());
        ServerSetting.restore(setting);
    }

    /** Runs the main looper, its clock included, until the condition holds (15 s at most). */
    private static void idleUntil(BooleanSupplier condition) throws Exception {
        for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The main screen, signed in as this device's new anonymous user, with the scanned networks listed. */
    private WifiListFragment start(ScanResult... results) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> CoinManager.isLoggedIn());
        shadowOf(wifi).setScanResults(Arrays.asList(results));
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        return WifiListFragmentTest.findList(main);
    }

    @Test
    public void aSharedNetworkIsJoinedReportedAndItsSharerThanked() throws Exception {
        // another user shares X
        final AtomicReference<AccountProtocol.ProLoginResult> sharer =
                new AtomicReference<AccountProtocol.ProLoginResult>();
        new AccountBizHandler(app).wifiLogin(new ResultCallback2<AccountProtocol.ProLoginResult>() {
            @Override
            public void onSuccess(AccountProtocol.ProLoginResult result) {
                sharer.set(result);
            }

            @Override
            public void onFailure(int errorCode, String message) {
            }
        }, LoginType.ANONYMOUS, "device-of-the-sharer", null, null);
        idleUntil(() -> sharer.get() != null);
        AppCache.saveLoginResult(sharer.get());
        AccessPoint x = new AccessPoint();
        x.setSsid("X");
        x.setBssid(SHARED);
        x.setPassword("shared-pass");
        new CoinAndShareHelper(app).shareWifi(x);
        idleUntil(() -> ShadowToast.showedToast(app.getString(R.string.user_change_coin_shared, "+10")));
        AppCache.clearLoginInfo();

        WifiListFragment list = start(
                ShadowScanResult.newInstance("X", SHARED, "[WPA2-PSK-CCMP][ESS]", -50, 2412),
                ShadowScanResult.newInstance("Y", "00:11:22:33:44:0b", "[WPA2-PSK-CCMP][ESS]", -60, 2437));
        idleUntil(() -> WifiListFragmentTest.row(list, "X") >= 0 && list.listAdapter.getItemAt(
                WifiListFragmentTest.row(list, "X")).info.getWifiType() == WifiType.DOWNLOAD_PASSWORD);
        assertEquals(WifiType.NEED_PASSWORD,
                list.listAdapter.getItemAt(WifiListFragmentTest.row(list, "Y")).info.getWifiType());

        list.listView.performItemClick(null, WifiListFragmentTest.row(list, "X"), 0);
        WifiHotManagerTest.joined(app, "X", SHARED, shadowOf(wifi).getLastEnabledNetwork().first);
        idleUntil(() -> ShadowToast.showedToast(String.format(app.getString(R.string.user_change_coin_connect), -1)));
        assertTrue(app.getWifiMonitor().getConnectedAccessPoint().isDownloadPassword());

        // once the connected page has loaded the sharer, its coin badge thanks them with 2 coins
        idleUntil(() -> list.getActivity().findViewById(R.id.imgConnectedCoin).isShown()
                && new CoinAndShareHelper(app).findWifiInfo(SHARED) != null);
        list.getActivity().findViewById(R.id.imgConnectedCoin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v7.app.AlertDialog reward = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        reward.getListView().performItemClick(null, 1, 0); // "2"
        idleUntil(() -> ShadowToast.showedToast(String.format(app.getString(R.string.user_change_coin_award), -2)));
    }

    @Test
    public void aTypedKeyStaysVerifiedAfterItsShareAndIsKept() throws Exception {
        WifiListFragment list =
                start(ShadowScanResult.newInstance("Home", "00:11:22:33:44:0c", "[WPA2-PSK-CCMP][ESS]", -50, 2412));
        idleUntil(() -> WifiListFragmentTest.row(list, "Home") >= 0);
        list.listView.performItemClick(null, WifiListFragmentTest.row(list, "Home"), 0);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etConnectPassword)).setText("home-pass");
        dialog.findViewById(R.id.btnConnect).performClick();
        WifiHotManagerTest.joined(app, "Home", "00:11:22:33:44:0c", shadowOf(wifi).getLastEnabledNetwork().first);
        idleUntil(() -> ShadowToast.showedToast(app.getString(R.string.user_change_coin_shared, "+10")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(app.getWifiMonitor().getConnectedAccessPoint().isVerified());

        // the phone moves to another network and the list cleans up: the typed key stays saved
        WifiHotManagerTest.joined(app, "Other", "00:11:22:33:44:0d", 9);
        app.getWifiMonitor().removeStaleNetworks();
        final AtomicBoolean cleaned = new AtomicBoolean();
        ThreadUtils.executeSerial(() -> cleaned.set(true));
        idleUntil(cleaned::get);
        assertTrue(app.getWifiMonitor().isSavedNetwork("Home"));
        assertEquals("home-pass", WifiDaoProxy.getInstance(app).getDao().getSupplicantDao().load("Home").getPassword());
    }
}
