package mobi.zennora.abc.ui.observablescrollview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObservableScrollViewTest {

    @Test
    public void scrollingIsReportedToTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ObservableScrollView scrollView = new ObservableScrollView(activity);
        View content = new View(activity);
        content.setMinimumHeight(5000);
        scrollView.addView(content, new LinearLayout.LayoutParams(100, 5000));
        activity.setContentView(scrollView);
        final int[] reported = {-1};
        scrollView.setScrollViewCallbacks(new ObservableScrollListener() {
            @Override
            public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
                reported[0] = scrollY;
            }

            @Override
            public void onScrollStateChanged(ScrollState newScrollState) {
            }

            @Override
            public void onScrollReset() {
            }
        });
        scrollView.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        scrollView.layout(0, 0, 100, 500);
        scrollView.scrollTo(0, 300);
        assertEquals(300, reported[0]);
        assertEquals(300, scrollView.getCurrentScrollY());
    }

    @Test
    public void clampKeepsValuesInRange() {
        assertEquals(0f, ScrollUtils.clamp(-5f, 0f, 10f), 0f);
        assertEquals(10f, ScrollUtils.clamp(15f, 0f, 10f), 0f);
        assertEquals(7f, ScrollUtils.clamp(7f, 0f, 10f), 0f);
    }
}
