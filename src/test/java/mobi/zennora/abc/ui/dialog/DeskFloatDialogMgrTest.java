package mobi.zennora.abc.ui.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;

import mobi.zennora.deluxe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DeskFloatDialogMgrTest {

    @Test
    public void panelShowsAndClosesWithTheSystemDialogs() {
        Application app = RuntimeEnvironment.getApplication();
        final int[] hidden = {0};
        DeskFloatDialogMgr panel = new DeskFloatDialogMgr(app);
        panel.setCallback(new FloatCallback() {
            @Override
            public void onShown() {
            }

            @Override
            public void onHidden() {
                hidden[0]++;
            }
        });
        panel.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(panel.isShowing());

        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(panel.isShowing());
        assertTrue(hidden[0] >= 1);
    }

    @Test
    public void panelSwitchTurnsWifiOffAndOn() {
        Application app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        new DeskFloatDialogMgr(app).show();
        shadowOf(Looper.getMainLooper()).idle();
        View wifiSwitch = ShadowDialog.getLatestDialog().findViewById(R.id.layout_wifi_switch);
        wifiSwitch.performClick();
        assertFalse(wifi.isWifiEnabled());
        wifiSwitch.performClick();
        assertTrue(wifi.isWifiEnabled());
    }
}
