package mobi.zennora.abc.ui.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeskFloatDialogMgrTest {

    @Test
    public void panelShowsAndClosesWithTheSystemDialogs() {
        Application app = RuntimeEnvironment.getApplication();
        final int[] hidden = {0};
        DeskFloatDialogMgr panel = new DeskFloatDialogMgr(app);
        panel.setCallback(new FloatCallback() {
            @Override
            public void onShown() {
            }

            @Override
            public void onHidden() {
                hidden[0]++;
            }
        });
        panel.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(panel.isShowing());

        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(panel.isShowing());
        assertTrue(hidden[0] >= 1);
    }
}
