package mobi.zennora.abc.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.time.Duration;

import mobi.zennora.abc.ad.ui.WiWiAdDialogActivity;
import mobi.zennora.adlibrary.AdManager2;
import mobi.zennora.adlibrary.ProductType;
import mobi.zennora.adlibrary.config.GsonModel.WifiCloneConfigModel;

import mobi.zennora.abc.ui.activity.MainActivity;
import mobi.zennora.wifilibrary.bean.AccessPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    @Test
    public void wiwiDialogPlaysItsGifThenShowsTheAd() throws Exception {
        for (String name : new String[]{"configHolder", "adDelegate"}) { // forget an earlier test's application
            Field field = AdManager2.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        AdManager2.initInternal(RuntimeEnvironment.getApplication(), ProductType.WIFI_CLONE);
        AdManager2.updateConfig(new Gson().fromJson("{\"commonconfig\":{\"interface\":{}},\"adconfig\":{"
                + "\"wifi_clone_main_wiwi\":{\"card_id\":5,\"num\":1,\"open_status\":true,"
                + "\"strategies\":[{\"flow\":[[{\"type\":\"native\",\"key\":\"fan_unit\",\"sdk\":\"14\"}]]}]}}}",
                WifiCloneConfigModel.class));

        // as the WiWi button's openWiwiAdDialog starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WiWiAdDialogActivity.class);
        intent.putExtra("EventTag", "mainwiwi");
        WiWiAdDialogActivity dialog = Robolectric.buildActivity(WiWiAdDialogActivity.class, intent).setup().get();
        ViewGroup ads = (ViewGroup) dialog.findViewById(mobi.zennora.deluxe.R.id.nativeAdContainer);
        assertEquals(0, ads.getChildCount());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1, ads.getChildCount());
    }
}
