package mobi.zennora.abc.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import mobi.zennora.abc.ui.activity.MainActivity;
import mobi.zennora.wifilibrary.bean.AccessPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The connected page's coin and share badges open the main screen's reward and share dialogs. */
@RunWith(RobolectricTestRunner.class)
public class ConnectedBadgesTest {

    private static String title(Dialog dialog) {
        TextView title = (TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        return String.valueOf(title.getText());
    }

    @Test
    public void coinBadgeOpensTheRewardDialogAndShareBadgeThePasswordDialog() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        AccessPoint point = new AccessPoint();
        point.setSsid("Cafe");
        point.setBssid("00:11:22:33:44:01");

        new CoinRewardClickListener(null, point).onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        assertEquals(main.getString(mobi.zennora.deluxe.R.string.main_reward_title, "Cafe"), title(reward));
        reward.dismiss();

        new SharePointClickListener(null, point).onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        assertEquals("Cafe", title(share));
        share.dismiss();
        controller.pause().stop().destroy();
    }
}
