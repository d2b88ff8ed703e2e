package mobi.zennora.abc.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import mobi.zennora.abc.ui.activity.MainActivity;
import mobi.zennora.abc.ui.activity.UserCenterActivity;
import mobi.zennora.deluxe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationFragmentTest {

    @Test
    public void drawerMenuOpensTheUserCentreOnItsSharingTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = (ListView) main.findViewById(R.id.list);
        // settings, invite, messages, opt out of sharing
        assertEquals(4, menu.getAdapter().getCount());

        menu.performItemClick(null, 3, menu.getAdapter().getItemId(3));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UserCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("init_tab", 0));
    }
}
