/*
 * Click handler that closes the owning send-over-Wi-Fi activity by calling its finish() whenever
 * the attached view is tapped.
 */
package com.rendalia.filetransfer.modules.sendself;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final SendSelfWithWiFiActivity activity;

    FinishClickListener(SendSelfWithWiFiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
