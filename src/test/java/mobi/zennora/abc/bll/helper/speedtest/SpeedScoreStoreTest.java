package mobi.zennora.abc.bll.helper.speedtest;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.lang.reflect.Field;

import mobi.zennora.abc.dal.DaoProxy;
import mobi.zennora.abc.ui.model.ValueHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Speed scores are kept per BSSID in main.db; an unknown BSSID reads as 0. */
@RunWith(RobolectricTestRunner.class)
public class SpeedScoreStoreTest {

    @Before
    public void setUp() throws Exception {
        Field instance = DaoProxy.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void scoreIsKeptPerBssid() {
        Application app = RuntimeEnvironment.getApplication();
        SpeedTestHelper helper = new SpeedTestHelper(app);
        ValueHolder score = new ValueHolder();
        score.setValue(73.5);
        helper.saveSpeedTest("aa:bb:cc:dd:ee:ff", score);
        score.setValue(12);
        helper.saveSpeedTest("aa:bb:cc:dd:ee:ff", score);

        assertEquals(12, helper.loadSpeedTest("aa:bb:cc:dd:ee:ff").getValue(), 0.001);
        assertEquals(0, helper.loadSpeedTest("11:22:33:44:55:66").getValue(), 0.001);
    }
}
