package mobi.zennora.abc.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.nineoldandroids.animation.ValueAnimator;

import java.time.Duration;

import mobi.zennora.abc.dal.setting.AppSettings;
import mobi.zennora.abc.service.BackgroundService;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class FloatingBallViewTest {

    @Test
    public void ballShowsTheSpeedInKbOrMb() {
        FloatingBallView ball = new FloatingBallView(RuntimeEnvironment.getApplication());
        TextView speed = (TextView) ball.findViewById(R.id.ball_floater_speed_txt);
        TextView unit = (TextView) ball.findViewById(R.id.ball_floater_speed_unit_txt);

        ball.setSpeed(512);
        assertEquals("512", speed.getText().toString());
        assertEquals("KB/S", unit.getText().toString());

        ball.setSpeed(1536);
        assertEquals("1.5", speed.getText().toString());
        assertEquals("MB/S", unit.getText().toString());
    }

    private static FloatingBallView shownBall(Application app) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) {
            if (view instanceof FloatingBallView) {
                return (FloatingBallView) view;
            }
        }
        return null;
    }

    @Test
    public void serviceShowsTheBallAndBringsItBackWhenThePanelCloses() {
        ValueAnimator.clearAllAnimations(); // endless animations of earlier tests on this thread
        Application app = RuntimeEnvironment.getApplication();
        AppSettings.setUserAgreementAccepted(app, true);
        AppConfigManager.getAppConfig(app).getTbSwitch().floatingWinEnable = true;
        ServiceController<BackgroundService> service = Robolectric.buildService(BackgroundService.class).create().startCommand(0, 1);
        try {
            FloatingBallView ball = shownBall(app);
            assertEquals(ball.getHeight(), ball.findViewById(R.id.floater_container2).getHeight());

            long now = SystemClock.uptimeMillis(); // a tap opens the desk panel in the ball's place
            ball.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
            ball.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
            assertNull(shownBall(app));

            app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            assertNotNull(shownBall(app));
        } finally {
            AppConfigManager.getAppConfig(app).getTbSwitch().floatingWinEnable = false;
            service.destroy();
        }
    }
}
