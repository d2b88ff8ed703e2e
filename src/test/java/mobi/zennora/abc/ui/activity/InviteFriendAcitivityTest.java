package mobi.zennora.abc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import mobi.zennora.deluxe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InviteFriendAcitivityTest {

    @Test
    public void closingTheTipsHidesThemAfterTheSlide() {
        InviteFriendAcitivity activity = Robolectric.buildActivity(InviteFriendAcitivity.class).setup().get();
        activity.findViewById(R.id.iv_invite_tips_close).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.tipsLayout.getVisibility());
        assertEquals(0f, activity.scrollView.getTranslationY(), 0f);
    }
}
