package mobi.zennora.abc.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.wifi.WifiConfiguration;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import mobi.zennora.abc.ui.activity.MobileWifiActivity;
import mobi.zennora.deluxe.R;
import mobi.zennora.wifilibrary.hotspot.WifiApAdmin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HotspotCreateFragmentTest {

    @Test
    public void encryptedHotspotNeedsAnEightCharacterPassword() {
        // A device always holds a hotspot configuration; the page starts from the stored (closed) one.
        WifiConfiguration stored = new WifiConfiguration();
        stored.SSID = "\"OldAP\"";
        WifiApAdmin.getInstance(RuntimeEnvironment.getApplication()).setApConfiguration(stored);
        MobileWifiActivity activity = Robolectric.buildActivity(MobileWifiActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.et_hotpot_name_layout)).setText("MyAP");
        ((CheckBox) activity.findViewById(R.id.cb_hotpot_encrypt_layout)).setChecked(true);
        EditText password = (EditText) activity.findViewById(R.id.et_hotpot_pwd_layout);

        password.setText("short");
        HotspotCreateFragment create = (HotspotCreateFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.hotspot_content);
        assertFalse(create.validateInput());
        assertEquals(activity.getString(R.string.hotspot_encrypt_alert), ShadowToast.getTextOfLatestToast());

        password.setText("longenough");
        assertTrue(create.validateInput());
        assertEquals("MyAP", activity.getSsid());
        assertEquals("longenough", activity.getPassword());
    }
}
