package mobi.zennora.abc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.CheckBox;

import mobi.zennora.abc.dal.setting.AppSettings;
import mobi.zennora.deluxe.R;

import org.dragonboy.util.PrefUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void nextNeedsTheAgreementAndThenOpensTheMainScreen() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        CheckBox accept = (CheckBox) guide.findViewById(R.id.cbOauth);
        Button next = (Button) guide.findViewById(R.id.button1);

        accept.setChecked(false);
        assertFalse(next.isEnabled());
        accept.setChecked(true);
        assertTrue(next.isEnabled());

        next.performClick();
        assertTrue(AppSettings.isUserAgreementAccepted(guide));
        assertEquals(MainActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void shareBoxSavesTheAutoShareSetting() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        CheckBox share = (CheckBox) guide.findViewById(R.id.cbShare);
        share.setChecked(true);
        share.setChecked(false);
        assertFalse(PrefUtil.getBoolean(guide, "auto_share_wifi_switch", true));
    }
}
