/*
 * Click listener that hands every click to the send activity's onBackPressed, so the view acts
 * like the Back key.
 */
package com.rendalia.filetransfer.modules.exchange;

import android.view.View;

class BackPressClickListener implements View.OnClickListener {
    final DataTransitSendActivity activity;

    BackPressClickListener(DataTransitSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
