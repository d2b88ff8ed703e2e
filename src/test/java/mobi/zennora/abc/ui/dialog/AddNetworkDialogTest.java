package mobi.zennora.abc.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import mobi.zennora.deluxe.R;
import mobi.zennora.wifilibrary.dal.store.BlackEntry;
import mobi.zennora.wifilibrary.dal.WifiDaoProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddNetworkDialogTest {

    private AddNetworkDialog open(Activity activity, String ssid, int security, String password) {
        AddNetworkDialog dialog = new AddNetworkDialog(activity, 0);
        dialog.show();
        ((Spinner) dialog.findViewById(R.id.sp_add_security)).setSelection(security);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.ssidText.setText(ssid);
        dialog.passwordEdit.setText(password);
        return dialog;
    }

    private static boolean isConfigured(Activity activity, String ssid) {
        WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        for (WifiConfiguration c : wifi.getConfiguredNetworks()) {
            if (("\"" + ssid + "\"").equals(c.SSID)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void addsAndConnectsTheTypedWpaNetwork() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AddNetworkDialog dialog = open(activity, "HomeNet", 2, "secret12");
        View add = dialog.findViewById(R.id.btn_add_ok);
        assertTrue(add.isEnabled());
        add.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(isConfigured(activity, "HomeNet"));
    }

    @Test
    public void wpaPasswordNeedsEightCharacters() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AddNetworkDialog dialog = open(activity, "HomeNet", 2, "short");
        assertFalse(dialog.findViewById(R.id.btn_add_ok).isEnabled());
    }

    @Test
    public void blacklistedNetworkIsRefusedWithAMessage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BlackEntry entry = new BlackEntry("Blocked");
        entry.setSsid("Blocked");
        WifiDaoProxy.getInstance(activity).getDao().getBlackEntryDao().insert(entry);
        AddNetworkDialog dialog = open(activity, "Blocked", 0, "");
        dialog.findViewById(R.id.btn_add_ok).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_add_message).getVisibility());
        assertFalse(isConfigured(activity, "Blocked"));
    }
}
