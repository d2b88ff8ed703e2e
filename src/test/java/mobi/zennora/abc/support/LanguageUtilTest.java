package mobi.zennora.abc.support;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import mobi.zennora.abc.dal.setting.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageUtilTest {

    @Test
    public void chosenLanguageIsApplied() {
        Context context = RuntimeEnvironment.getApplication();
        AppSettings.setAppLanguage(context, "Español");
        LanguageUtil.applyLanguage(context);
        assertEquals("es", LanguageUtil.getLanguage(context));
    }

    @Test
    public void autoFollowsTheSystem() {
        Context context = RuntimeEnvironment.getApplication();
        AppSettings.setAppLanguage(context, "Español");
        LanguageUtil.applyLanguage(context);
        AppSettings.setAppLanguage(context, "AUTO");
        LanguageUtil.applyLanguage(context);
        assertEquals(android.content.res.Resources.getSystem().getConfiguration().locale.getLanguage(),
                LanguageUtil.getLanguage(context));
    }
}
