package mobi.zennora.abc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import mobi.zennora.abc.consts.UIConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startWifiTestingOpensTheTestOfThatKind() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.startWifiTesting(UIConstants.TestItemType.SPEED);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WifiTestingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SPEED", next.getStringExtra("type"));
    }

    @Test
    public void backLeavesOnlyWhenPressedTwice() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
