package mobi.zennora.abc.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.nineoldandroids.animation.ValueAnimator;

import java.util.concurrent.TimeUnit;

import mobi.zennora.abc.ui.widget.animationview.SpeedometerView;
import mobi.zennora.deluxe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpeedAnimationFragmentTest {

    @Test
    public void speedometerTurnsToTheMeasuredSpeed() {
        ValueAnimator.clearAllAnimations(); // endless animations of earlier tests on this thread
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SpeedAnimationFragment fragment = new SpeedAnimationFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        activity.getSupportFragmentManager().executePendingTransactions();

        fragment.setSpeedValue(60);
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        SpeedometerView speedometer = (SpeedometerView) fragment.getView().findViewById(R.id.SpeedometerView);
        assertEquals(60f, speedometer.getSpeed(), 0.5f);
    }
}
