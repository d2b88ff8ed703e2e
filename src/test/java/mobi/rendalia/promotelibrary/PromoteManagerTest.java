package mobi.rendalia.promotelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each promote action runs at most max times a day and not closer together than its interval. */
@RunWith(RobolectricTestRunner.class)
public class PromoteManagerTest {
    private PromoteManager manager;

    @Before
    public void setUp() {
        manager = new PromoteManager(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        PromoteSdk.limitsDisabled = false;
    }

    @Test
    public void dailyMaxBlocksOnlyWhenExceeded() {
        long now = System.currentTimeMillis();
        for (int i = 0; i < 3; i++) {
            manager.setLastTime(PromoteAction.APP_INNER_DIALOG, now);
        }
        assertEquals(3, manager.getCount(PromoteAction.APP_INNER_DIALOG));
        assertFalse(manager.isLimited(PromoteAction.APP_INNER_DIALOG, 0, 3));

        manager.setLastTime(PromoteAction.APP_INNER_DIALOG, now);
        assertTrue(manager.isLimited(PromoteAction.APP_INNER_DIALOG, 0, 3));

        // the debug door switches the limits off
        PromoteSdk.limitsDisabled = true;
        assertFalse(manager.isLimited(PromoteAction.APP_INNER_DIALOG, 0, 3));
    }

    @Test
    public void intervalBlocksTooSoonARepeat() {
        manager.setLastTime(PromoteAction.NOTIFICATION, System.currentTimeMillis());

        assertTrue(manager.isLimited(PromoteAction.NOTIFICATION, 60 * 60 * 1000L, 10));
        assertFalse(manager.isLimited(PromoteAction.NOTIFICATION, 0, 10));
    }
}
