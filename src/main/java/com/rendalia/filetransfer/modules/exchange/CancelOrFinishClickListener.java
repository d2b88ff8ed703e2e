/*
 * A single button that closes the receive screen at once when the activity's finished flag is set,
 * and otherwise asks the activity to confirm the exit first.
 */
package com.rendalia.filetransfer.modules.exchange;

import android.view.View;

class CancelOrFinishClickListener implements View.OnClickListener {
    final DataTransitReceiveActivity activity;

    CancelOrFinishClickListener(DataTransitReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.finished) {
            activity.finish();
        } else {
            activity.confirmExit();
        }
    }
}
