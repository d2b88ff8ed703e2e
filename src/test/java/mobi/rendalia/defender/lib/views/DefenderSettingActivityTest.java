package mobi.rendalia.defender.lib.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mobi.rendalia.defender.lib.DefenderSettings;
import mobi.rendalia.defender.lib.IdRes;

/** The settings screen keeps "always on" and "only on low battery" exclusive and saves them. */
@RunWith(RobolectricTestRunner.class)
public class DefenderSettingActivityTest {

    @Test
    public void turningAlwaysOnOffSwitchesTheLowBatteryModeOn() {
        DefenderSettingActivity activity = Robolectric.buildActivity(DefenderSettingActivity.class).setup().get();
        CheckBox always = (CheckBox) activity.findViewById(IdRes.cb_mddl_defender);
        CheckBox lessThan = (CheckBox) activity.findViewById(IdRes.cb_mddl_less_than);
        // an unset switch reads as on, so the low-battery box starts off and locked
        assertTrue(always.isChecked());
        assertFalse(lessThan.isChecked());
        assertFalse(lessThan.isClickable());

        always.performClick();

        assertFalse(DefenderSettings.isPowerLimitSwitchOn(activity));
        assertTrue(lessThan.isChecked());
        assertTrue(lessThan.isClickable());
        assertTrue(DefenderSettings.isPowerLimitLessThanSwitchOn(activity));
    }

    @Test
    public void seekBarSetsTheThresholdOneAboveItsPosition() {
        DefenderSettingActivity activity = Robolectric.buildActivity(DefenderSettingActivity.class).setup().get();

        activity.seekBar.setProgress(19);

        assertEquals(20, DefenderSettings.getPowerLimitThreshold(activity));
        assertTrue(activity.tipsView.getText().toString().contains("20%"));
    }
}
