/*
 * Keeps the guide's page-indicator radio group in step with the pager. On pages 0 to 2 it shows
 * the group and checks the matching radio button, and on page 3 it hides the group. Scroll
 * callbacks are ignored.
 */
package mobi.zennora.abc.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import mobi.zennora.deluxe.R;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final GuideActivity activity;

    GuidePageChangeListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // Positions other than 0 to 3 leave the indicator as it was.
        switch (position) {
            case 0:
                activity.radioGroup.setVisibility(View.VISIBLE);
                activity.radioGroup.check(R.id.radio0);
                break;
            case 1:
                activity.radioGroup.setVisibility(View.VISIBLE);
                activity.radioGroup.check(R.id.radio1);
                break;
            case 2:
                activity.radioGroup.setVisibility(View.VISIBLE);
                activity.radioGroup.check(R.id.radio2);
                break;
            case 3:
                activity.radioGroup.setVisibility(View.GONE);
                break;
        }
    }
}
