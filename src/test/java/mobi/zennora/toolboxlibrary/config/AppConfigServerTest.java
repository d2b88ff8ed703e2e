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
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.zennora.abc.ui.activity.MainActivity;
import mobi.zennora.abc.ui.activity.MiniStoreActivity;
import mobi.zennora.abc.ui.activity.SplashActivity;
import mobi.zennora.abc.ui.adapter.MainPagerAdapter;
import mobi.zennora.abc.ui.fragment.WifiConnectedMoreFragment;
import mobi.zennora.deluxe.R;
import mobi.zennora.wifilibrary.config.ServerConfig;

import server.AppServer;
import server.ServerSetting;

/** The app config comes from the replacement server that app.server names: downloaded, decrypted, kept, used. */
@RunWith(RobolectricTestRunner.class)
public class AppConfigServerTest {
    private Application app;
    /** app.server as it was before the test. */
    private String setting;
    private String base;

    @Before
    public void setUp() throws Exception {
        // the loaders and the process-wide context would still hold an earlier test's application
        Field field = AppConfigManager.class.getDeclaredField("manager");
        field.setAccessible(true);
        field.set(null, null);
        Field context = org.dragonboy.AppContext.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(null, null);
        app = RuntimeEnvironment.getApplication();
        base = AppServer.start();
        setting = System.setProperty("app.server", base);
    }

    @After
    public void tearDown() {
        ServerSetting.restore(setting);
    }

    private void awaitChange(String action, AtomicInteger changes) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (changes.get() == 0) {
            if (System.currentTimeMillis() > end) {
                fail("no " + action);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private AtomicInteger listen(String action) {
        final AtomicInteger changes = new AtomicInteger();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                changes.incrementAndGet();
            }
        }, new IntentFilter(action));
        return changes;
    }

    @Test
    public void theServersAppConfigIsDownloadedDecryptedAndUsed() throws Exception {
        assertEquals(1, AppConfigManager.getAppConfig(app).getVersion());
        // the shipped config's hosts are put onto the server
        assertEquals(base + "/m/config", AppConfigManager.getAppConfig(app).getProtocolUrl().getDownloadConfig());

        AtomicInteger changes = listen("mobi.zennora.abc.APP_CONFIG_CHANGE");
        AppConfigManager.resetConfig(app);
        awaitChange("app config change", changes);

        assertEquals(2, AppConfigManager.getAppConfig(app).getVersion());
        assertEquals(20, AppConfigManager.getAppConfig(app).getSwiftCoin().getBindAccountCoin());
        assertTrue(new File(app.getFilesDir(), "app_config.json").isFile());
        assertEquals(base + "/v1/wifi/login", AppConfigManager.getAppConfig(app).getCoinUrl().getWifiLogin());
    }

    @Test
    public void theMorePageListsTheServersCards() throws Exception {
        AtomicInteger changes = listen("mobi.zennora.abc.RESULT_CONFIG_CHANGE");
        ResultConfigManager.resetConfig(app);
        awaitChange("result config change", changes);

        // the connected page's "more" page lists the server's cards (its switch card only while that setting is off)
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WifiConnectedMoreFragment more = new WifiConnectedMoreFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, more).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        RecyclerView cards = (RecyclerView) more.getView().findViewById(R.id.recyclerView);
        for (int i = 0; i < 100 && cards.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(4, cards.getAdapter().getItemCount());
    }

    @Test
    public void theServersSwitchesBringTheMarketTabTheMorePageAndThePasswordDownload() throws Exception {
        AtomicInteger changes = listen("mobi.zennora.abc.APP_CONFIG_CHANGE");
        AppConfigManager.resetConfig(app);
        awaitChange("app config change", changes);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.sliding_tabs);
        assertEquals(main.getString(R.string.tab_market), tabs.getTabAt(2).getText());
        assertEquals(2, new MainPagerAdapter(main.getSupportFragmentManager()).getCount());
        // the splash hands the switch to the Wi-Fi library, which then downloads passwords
        Robolectric.buildActivity(SplashActivity.class).setup();
        ServerConfig.SwitchConfig passwords = ServerConfig.getInstance().getSwitchConfig();
        for (long end = System.currentTimeMillis() + 30000; !passwords.downloadPasswordEnabled && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        try {
            assertTrue(passwords.downloadPasswordEnabled);
        } finally {
            passwords.downloadPasswordEnabled = false;
        }
    }

    @Test
    public void theMiniStoreLoadsTheServersPage() throws Exception {
        AtomicInteger changes = listen("mobi.zennora.abc.APP_CONFIG_CHANGE");
        AppConfigManager.resetConfig(app);
        awaitChange("app config change", changes);

        MiniStoreActivity store = Robolectric.buildActivity(MiniStoreActivity.class).setup().get();
        String url = shadowOf((WebView) store.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(base + "/store", url);
    }

    @Test
    public void aStoreLinkOnTheMiniStoreOpensTheAppThatHandlesIt() {
        MiniStoreActivity store = Robolectric.buildActivity(MiniStoreActivity.class).setup().get();
        WebView page = (WebView) store.findViewById(R.id.webView);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "market://details?id=com.example.game");
        Intent next = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("market://details?id=com.example.game", next.getDataString());
    }
}
