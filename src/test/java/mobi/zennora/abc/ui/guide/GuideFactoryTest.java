package mobi.zennora.abc.ui.guide;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideFactoryTest {

    @Test
    public void aGuideIsOfferedOnlyOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GuideFactory.ignoreCooldown = false;
        assertNotNull(GuideFactory.createFindWifiGuide(activity));
        assertNull(GuideFactory.createFindWifiGuide(activity));
    }
}
