package mobi.zennora.abc.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import mobi.zennora.abc.dal.setting.AppSettings;
import mobi.zennora.deluxe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FloatingWindowSettingActivityTest {

    @Test
    public void desktopOnlySwitchFollowsTheFloatingWindowSwitch() {
        FloatingWindowSettingActivity activity = Robolectric.buildActivity(FloatingWindowSettingActivity.class).setup().get();
        CheckBox floating = (CheckBox) activity.findViewById(R.id.cb_floating);
        CheckBox deskOnly = (CheckBox) activity.findViewById(R.id.cb_floating_desk);

        floating.setChecked(false);
        assertFalse(AppSettings.isFloatingWindowEnabled(activity));
        assertFalse(deskOnly.isEnabled());

        floating.setChecked(true);
        assertTrue(deskOnly.isEnabled());
        deskOnly.setChecked(true);
        assertTrue(AppSettings.isShowOnlyOnDesk(activity));
        deskOnly.setChecked(false);
        assertFalse(AppSettings.isShowOnlyOnDesk(activity));
    }
}
