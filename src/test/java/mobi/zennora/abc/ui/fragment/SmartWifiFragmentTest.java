package mobi.zennora.abc.ui.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import mobi.zennora.abc.bll.helper.smart.SmartSettings;
import mobi.zennora.abc.ui.activity.SmartWifiActivity;
import mobi.zennora.deluxe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmartWifiFragmentTest {

    @Test
    public void tappingARowSwitchesItsSetting() {
        SmartWifiActivity activity = Robolectric.buildActivity(SmartWifiActivity.class).setup().get();
        assertFalse(SmartSettings.isSmartWifiSleepAuto(activity));
        activity.findViewById(R.id.sleep_auto_layout).performClick();
        assertTrue(SmartSettings.isSmartWifiSleepAuto(activity));

        assertFalse(SmartSettings.isSmartWifiMobileNetwork(activity));
        activity.findViewById(R.id.net_off_layout).performClick();
        assertTrue(SmartSettings.isSmartWifiMobileNetwork(activity));
    }
}
