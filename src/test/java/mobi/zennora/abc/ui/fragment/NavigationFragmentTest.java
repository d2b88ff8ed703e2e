package mobi.zennora.abc.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.elneren.maxlibrary.background.SettingActivity;

import mobi.rendalia.defender.lib.views.DefenderSettingActivity;
import mobi.zennora.abc.ui.activity.AboutActivity;
import mobi.zennora.abc.ui.activity.AutoCleanSettingActivity;
import mobi.zennora.abc.ui.activity.BlacklistActivity;
import mobi.zennora.abc.ui.activity.FloatingWindowSettingActivity;
import mobi.zennora.abc.ui.activity.LanguageSettingActivity;
import mobi.zennora.abc.ui.activity.MainActivity;
import mobi.zennora.abc.ui.activity.SettingsActivity;
import mobi.zennora.abc.ui.activity.StopShareWifiActivity;
import mobi.zennora.abc.ui.activity.TermsAndPrivacyActivity;
import mobi.zennora.abc.ui.activity.UserCenterActivity;
import mobi.zennora.deluxe.R;

import oplayer.nmbb.com.myapplication.GuidActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationFragmentTest {

    private static Intent openDrawerItem(int position) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = (ListView) main.findViewById(R.id.list);
        // settings, invite, messages, opt out of sharing
        assertEquals(4, menu.getAdapter().getCount());
        menu.performItemClick(null, position, menu.getAdapter().getItemId(position));
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void drawerMenuOpensTheUserCentreOnItsSharingTab() {
        Intent next = openDrawerItem(3);
        assertEquals(UserCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("init_tab", 0));

        UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class, next).setup().get();
        assertEquals(1, ((ViewPager) centre.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(centre.findViewById(R.id.ll_fblogin).isShown());
        assertTrue(centre.findViewById(R.id.ll_gplogin).isShown());
        centre.findViewById(R.id.rl_changeface).performClick();
        assertTrue(centre.findViewById(R.id.gridview).isShown());
    }

    @Test
    public void drawerMenuOpensSettingsWhoseRowsOpenTheirScreens() {
        Intent next = openDrawerItem(0);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        int[] rows = {R.id.llLanguage, R.id.llWifiBlackList, R.id.llstopshare, R.id.llAbout, R.id.llTermsAndPrivacy,
                R.id.llActivateFloatIcon, R.id.llClearDialog, R.id.ll_notification_tool, R.id.ll_FastScan, R.id.llDefender};
        Class<?>[] screens = {LanguageSettingActivity.class, BlacklistActivity.class, StopShareWifiActivity.class,
                AboutActivity.class, TermsAndPrivacyActivity.class, FloatingWindowSettingActivity.class,
                AutoCleanSettingActivity.class, GuidActivity.class, SettingActivity.class, DefenderSettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            Intent screen = shadowOf(settings).getNextStartedActivity();
            assertEquals(screens[i].getName(), screen.getComponent().getClassName());
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), screen).setup();
        }
    }
}
