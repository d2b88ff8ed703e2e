/*
 * Sends a view click to the activity's onBackPressed, so the on-screen back button takes the same
 * path as the hardware Back key.
 */
package com.rendalia.filetransfer.modules.exchange;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final DataTransitReceiveActivity activity;

    BackClickListener(DataTransitReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
