package mobi.zennora.abc.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import mobi.zennora.deluxe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareFlowDialogTest {

    @Test
    public void shareMenuOpensTheStopShareDialogOfThatNetwork() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareFlowDialog menu = new ShareFlowDialog(activity, "HomeNet", "wid42");
        menu.show();
        assertEquals("HomeNet", ((TextView) menu.findViewById(R.id.tvMenuTitle)).getText().toString());

        menu.findViewById(R.id.ll_cancel_share).performClick();
        assertFalse(menu.isShowing());
        Dialog stop = ShadowDialog.getLatestDialog();
        assertTrue(stop instanceof StopShareDialog);
        assertEquals("HomeNet", ((TextView) stop.findViewById(R.id.tv_wifi_name)).getText().toString());
    }
}
