package mobi.zennora.abc.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import mobi.zennora.abc.ui.activity.MainActivity;
import mobi.zennora.abc.ui.model.AccessPointInfo;
import mobi.zennora.deluxe.R;
import mobi.zennora.wifilibrary.WifiConsts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WifiMenuFactoryTest {

    private static boolean isConfigured(WifiManager wifi, String ssid) {
        for (WifiConfiguration c : wifi.getConfiguredNetworks()) {
            if (("\"" + ssid + "\"").equals(c.SSID)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void savedOpenNetworkMenuConnectsForgetsOrBlocks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"Cafe\"";
        int networkId = wifi.addNetwork(config);

        AccessPointInfo info = new AccessPointInfo();
        info.setSsid("Cafe");
        info.setNetworkId(networkId);
        info.setWifiType(WifiConsts.WifiType.OPEN);
        WifiMenuDialog menu = (WifiMenuDialog) WifiMenuFactory.createApMenu(activity, info);
        assertEquals(3, menu.menuItems.size());
        assertEquals(WifiMenuItem.MENU_CONNECT, menu.menuItems.get(0).id);
        assertEquals(WifiMenuItem.MENU_FORGET, menu.menuItems.get(1).id);
        assertEquals(WifiMenuItem.MENU_ADD_BLACKLIST, menu.menuItems.get(2).id);

        menu.show();
        ListView list = (ListView) menu.findViewById(R.id.lvMenulist);
        list.performItemClick(null, 1, 1); // forget
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(isConfigured(wifi, "Cafe"));
    }

    @Test
    public void networkNeedingAPasswordOffersToEnterIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AccessPointInfo info = new AccessPointInfo();
        info.setSsid("Locked");
        info.setWifiType(WifiConsts.WifiType.NEED_PASSWORD);
        WifiMenuDialog menu = (WifiMenuDialog) WifiMenuFactory.createApMenu(activity, info);
        boolean enterPassword = false;
        for (WifiMenuItem item : menu.menuItems) {
            enterPassword |= item.id == WifiMenuItem.MENU_ENTER_PASSWORD;
        }
        assertTrue(enterPassword);
    }

    @Test
    public void shareInTheMenuOpensTheShareDialog() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccessPointInfo info = new AccessPointInfo();
        info.setSsid("Locked");
        info.setWifiType(WifiConsts.WifiType.NEED_PASSWORD);
        WifiMenuDialog menu = (WifiMenuDialog) WifiMenuFactory.createApMenu(main, info);
        assertEquals(WifiMenuItem.MENU_SHARE, menu.menuItems.get(0).id);
        menu.show();
        ((ListView) menu.findViewById(R.id.lvMenulist)).performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share != menu && share.isShowing());
        TextView title = (TextView) share.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals("Locked", String.valueOf(title.getText()));
    }
}
