/*
 * Reports main ViewPager page changes to analytics. Only selecting the page at index 2 sends a
 * NewsTabSelected UI event with the position as text, and the scroll callbacks do nothing.
 */
package mobi.zennora.abc.ui.activity;

import android.support.v4.view.ViewPager;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 2) {
            // The value sent is always "2", since this branch only runs for that position.
            ToolBoxAnalytics.sendUiEvent("NewsTabSelected", String.valueOf(position), null);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
