/*
 * On click, hides the activity's Facebook ad view, clears the static fbAdEnabled flag, then calls
 * loadFbAd on the activity.
 */
package com.cytalor.teebikgames;

import android.view.View;

class DismissClickListener implements View.OnClickListener{
    final MainActivity activity;

    DismissClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.fbAdView.setVisibility(View.GONE);
        MainActivity.fbAdEnabled = false;
        activity.loadFbAd();
    }
}
