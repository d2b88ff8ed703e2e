package mobi.zennora.abc.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mobi.zennora.abc.bll.helper.notification.NotificationHelper;
import mobi.zennora.abc.map.offline.MapDataIntentService;
import mobi.zennora.abc.map.offline.dao.DaoManager;
import mobi.zennora.abc.map.offline.dao.MapPointEntityDao;
import mobi.zennora.abc.ui.activity.MainActivity;
import mobi.zennora.abc.ui.model.PooledListItem;
import mobi.zennora.app.MyApp;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.toolboxlibrary.location.LocationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;
import server.ServerSetting;

@RunWith(RobolectricTestRunner.class)
public class WifiListFragmentTest {

    static WifiListFragment findList(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WifiMainFragment) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (child instanceof WifiListFragment) {
                        return (WifiListFragment) child;
                    }
                }
            }
        }
        return null;
    }

    /** The list row of the network, or -1. */
    static int row(WifiListFragment list, String ssid) {
        for (int i = 0; i < list.listAdapter.getCount(); i++) {
            PooledListItem item = list.listAdapter.getItemAt(i);
            if (item.info != null && ssid.equals(item.info.getSsid())) {
                return i;
            }
        }
        return -1;
    }

    private static boolean listed(WifiListFragment list, String ssid) {
        return row(list, ssid) >= 0;
    }

    @Test
    public void freeWifiNotificationTapJoinsTheOpenNetwork() throws Exception {
        MyApp app = MyApp.getInstance();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(Collections.singletonList(
                ShadowScanResult.newInstance("Cafe", "00:11:22:33:44:01", "[ESS]", -50, 2412)));
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        for (int i = 0; i < 50 && app.getWifiMonitor().getAvailableAccessPoints().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        NotificationHelper.checkFreeWifi(app);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent tap = shadowOf(shadowOf(nm).getNotification(NotificationHelper.ID_FREE_WIFI).contentIntent).getSavedIntent();
        Robolectric.buildActivity(MainActivity.class, tap).setup();

        // the list page joined "Cafe" (added as network 0, then dropped again since the host never connects)
        assertEquals(Integer.valueOf(0), shadowOf(wifi).getLastEnabledNetwork().first);
    }

    @Test
    public void scannedNetworksAreListed() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WifiManager wifi = (WifiManager) main.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> results = new ArrayList<ScanResult>();
        results.add(ShadowScanResult.newInstance("Cafe", "00:11:22:33:44:01", "[ESS]", -50, 2412));
        results.add(ShadowScanResult.newInstance("Office", "00:11:22:33:44:02", "[WPA2-PSK-CCMP][ESS]", -60, 2437));
        shadowOf(wifi).setScanResults(results);
        main.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));

        WifiListFragment list = findList(main);
        // The scan is read on a background thread; its event comes back through the main thread.
        for (int i = 0; i < 50 && !(listed(list, "Cafe") && listed(list, "Office")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(listed(list, "Cafe"));
        assertTrue(listed(list, "Office"));
    }

    private static void tapMapStrip(WifiListFragment list) {
        long now = SystemClock.uptimeMillis();
        list.wifiListLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.wifiListLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View root = list.getActivity().getWindow().getDecorView(); // the next frame
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void tappingTheMapStripOpensTheMapWithTheServersPoints() throws Exception {
        for (Object[] holder : new Object[][]{{DaoManager.class, "instance"}, {AppConfigManager.class, "manager"},
                {org.dragonboy.AppContext.class, "context"}, {LocationService.class, "instance"}}) {
            Field field = ((Class<?>) holder[0]).getDeclaredField((String) holder[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        Application app = RuntimeEnvironment.getApplication();
        String setting = System.setProperty("app.server", AppServer.start());
        try {
            LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(31.231);
            fix.setLongitude(121.474);
            fix.setTime(System.currentTimeMillis());
            shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            Intent started; // the main screen's offline map check starts the map data service
            while ((started = shadowOf(app).getNextStartedService()) != null) {
                if (MapDataIntentService.class.getName().equals(started.getComponent().getClassName())) {
                    Robolectric.buildService(MapDataIntentService.class, started).create().startCommand(0, 1);
                }
            }
            MapPointEntityDao points = DaoManager.getInstance(app).getDaoSession().getMapPointEntityDao();
            for (int i = 0; i < 100 && points.count() == 0; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }

            WifiListFragment list = findList(main);
            tapMapStrip(list); // the first tap finds free Wi-Fi and shows the map strip
            tapMapStrip(list);
            assertTrue(list.wifiListLayout.isListState());
            shadowOf(lm).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idle();
            main.findViewById(R.id.map_refresh).performClick(); // the map's points around its centre
            String found = "4 free Wi-Fi hotspots found";
            for (int i = 0; i < 50 && !found.equals(ShadowToast.getTextOfLatestToast()); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            assertEquals(found, ShadowToast.getTextOfLatestToast());
        } finally {
            ServerSetting.restore(setting);
        }
    }

    @Test
    public void thePagerMayMarkTheListVisibleBeforeItsViewExists() {
        WifiListFragment list = new WifiListFragment(); // as a pager's primary item, not yet laid out
        list.setUserVisibleHint(true);
        assertTrue(list.getUserVisibleHint());
    }
}
