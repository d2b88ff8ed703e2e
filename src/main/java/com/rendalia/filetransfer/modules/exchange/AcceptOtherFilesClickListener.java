/*
 * Click handler for the receive screen that logs an analytics event, opens FileReceiveActivity and
 * closes the current DataTransitReceiveActivity.
 */
package com.rendalia.filetransfer.modules.exchange;

import android.content.Intent;
import android.view.View;

import com.rendalia.filetransfer.stat.StatEvents;

class AcceptOtherFilesClickListener implements View.OnClickListener {
    final DataTransitReceiveActivity activity;

    AcceptOtherFilesClickListener(DataTransitReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StatEvents.track("FTAcceptOtherFilesClicked", null, null);
        Intent intent = new Intent(activity, FileReceiveActivity.class);
        activity.startActivity(intent);
        // Finishing right after startActivity takes this screen off the back stack, so Back from
        // the new screen does not return here.
        activity.finish();
    }
}
