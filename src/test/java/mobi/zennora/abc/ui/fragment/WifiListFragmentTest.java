package mobi.zennora.abc.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mobi.zennora.abc.bll.helper.notification.NotificationHelper;
import mobi.zennora.abc.ui.activity.MainActivity;
import mobi.zennora.abc.ui.model.PooledListItem;
import mobi.zennora.app.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowScanResult;

@RunWith(RobolectricTestRunner.class)
public class WifiListFragmentTest {

    private static WifiListFragment findList(MainActivity main) {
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

    private static boolean listed(WifiListFragment list, String ssid) {
        for (int i = 0; i < list.listAdapter.getCount(); i++) {
            PooledListItem item = list.listAdapter.getItemAt(i);
            if (item.info != null && ssid.equals(item.info.getSsid())) {
                return true;
            }
        }
        return false;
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
}
