package mobi.zennora.abc.ui.widget.viewpager;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shows every page at its full size and opacity (undoing {@link ScalePageTransformer}).
 */
public class DefaultPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setScaleX(1.0f);
        page.setScaleY(1.0f);
        page.setAlpha(1.0f);
    }
}
