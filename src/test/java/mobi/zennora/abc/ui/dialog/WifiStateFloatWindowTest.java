package mobi.zennora.abc.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WifiStateFloatWindowTest {

    @Test
    public void loginStateOpensTheLoginPage() {
        Application app = RuntimeEnvironment.getApplication();
        WifiStateFloatWindow window = new WifiStateFloatWindow(app);
        window.showState(2, "Airport");
        assertTrue(window.shown);
        assertTrue(window.viewHolder.titleView.getText().toString().contains("Airport"));

        window.viewHolder.actionButton.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("http", Uri.parse(next.getDataString()).getScheme());
    }
}
