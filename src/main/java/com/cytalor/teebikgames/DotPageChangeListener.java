/*
 * Keeps the banner's dot indicators and the activity's scrollIndex in step with the ViewPager page
 * the user selects.
 */
package com.cytalor.teebikgames;

import android.support.v4.view.ViewPager;

class DotPageChangeListener implements ViewPager.OnPageChangeListener{

    final MainActivity activity;
    /**
     * Index of the dot last set focused. It starts at 0 because page 0 is taken as the first
     * shown.
     */
    private int currentPosition;

    DotPageChangeListener(MainActivity activity){
        this.activity = activity;
        this.currentPosition = 0;
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        this.activity.scrollIndex = position;
        // The old dot is reset before the new one is focused, so when both positions are equal the
        // dot still ends up focused.
        this.activity.dotViews.get(this.currentPosition).setBackgroundResource(
                DrawableIds.dot_normal);
        this.activity.dotViews.get(position).setBackgroundResource(
                DrawableIds.dot_focused);
        this.currentPosition = position;
    }
}
