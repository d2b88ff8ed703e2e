/*
 * Returns DeviceSearchActivity from its timeout state to scanning. It reverses each visibility
 * change made by onSearchTimeout, restarts the wave from a fresh start time, and rotates the scan
 * image again. It then calls startDiscovery, which runs a new scan with a new 12-second timeout.
 */
package com.rendalia.filetransfer.modules.main;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.rendalia.filetransfer.R;

class RetryClickListener implements View.OnClickListener {
    final DeviceSearchActivity activity;

    RetryClickListener(DeviceSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.retryButton.setVisibility(View.GONE);
        activity.hintText.setVisibility(View.VISIBLE);
        activity.dotImage.setVisibility(View.VISIBLE);
        activity.waveView.resetStartTime();
        activity.waveView.start();
        activity.randomView.setVisibility(View.VISIBLE);
        activity.scanImage.setVisibility(View.VISIBLE);
        activity.failView.setVisibility(View.GONE);

        // The rotation must be started again because onSearchTimeout cleared scanImage's animation
        // with setAnimation(null).
        Animation rotate = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.ft_scan_rotate);
        activity.scanImage.startAnimation(rotate);

        activity.startDiscovery();

    }
}
