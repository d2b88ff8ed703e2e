package mobi.zennora.abc.ui.widget.viewpager;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shrinks and fades the pages as they move away from the centre: the page in view is at full size, a
 * page one width away at MIN_SCALE and MIN_ALPHA.
 */
public class ScalePageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(Math.abs(position), 1.0f);
        float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - distance);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(MIN_ALPHA + (1 - MIN_ALPHA) * (1 - distance));
    }
}
