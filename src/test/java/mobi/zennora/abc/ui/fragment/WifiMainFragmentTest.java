package mobi.zennora.abc.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v4.app.Fragment;

import de.greenrobot.event.EventBus;

import mobi.zennora.abc.ui.activity.MainActivity;
import mobi.zennora.deluxe.R;
import mobi.zennora.wifilibrary.model.StateFlags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WifiMainFragmentTest {

    private static WifiMainFragment findWifiPage(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WifiMainFragment) {
                return (WifiMainFragment) f;
            }
        }
        return null;
    }

    @Test
    public void pageFollowsTheWifiState() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WifiMainFragment wifiPage = findWifiPage(main);
        assertNotNull(wifiPage);

        EventBus.getDefault().post(new StateFlags(WifiManager.WIFI_STATE_DISABLED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, wifiPage.pager.getCurrentItem()); // Wi-Fi off page

        EventBus.getDefault().post(new StateFlags(WifiManager.WIFI_STATE_ENABLED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, wifiPage.pager.getCurrentItem()); // list with map
    }

    @Test
    public void openOnTheWifiClosedPageTurnsWifiOn() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, findWifiPage(main).pager.getCurrentItem()); // Wi-Fi off page

        main.findViewById(R.id.ibOpen).performClick();
        assertTrue(wifi.isWifiEnabled());
    }
}
