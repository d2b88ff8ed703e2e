package mobi.zennora.abc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import mobi.zennora.deluxe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwiftCoinExchangeActivityTest {

    @Test
    public void surveyStartsWithNothingChosenAndATapChoosesAnOption() {
        SwiftCoinExchangeActivity survey = Robolectric.buildActivity(SwiftCoinExchangeActivity.class).setup().get();
        for (int tick : new int[]{R.id.iv_ok1, R.id.iv_ok2, R.id.iv_ok3, R.id.iv_ok4}) {
            assertEquals(View.GONE, survey.findViewById(tick).getVisibility());
        }
        assertFalse(survey.findViewById(R.id.tv_submit).isEnabled());

        survey.findViewById(R.id.rl_cash).performClick();
        assertEquals(View.VISIBLE, survey.findViewById(R.id.iv_ok1).getVisibility());
        assertTrue(survey.findViewById(R.id.tv_submit).isEnabled());
    }
}
