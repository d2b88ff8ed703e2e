package mobi.zennora.abc.ui.view;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import mobi.zennora.deluxe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
