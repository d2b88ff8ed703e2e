/*
 * When run, reveals the scan image, starts its rotate animation from resources and starts the
 * activity's wave view; it must run on the main thread after the layout and waveView exist.
 */
package com.rendalia.filetransfer.modules.main;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.rendalia.filetransfer.R;

class ScanAnimationRunnable implements Runnable {
    final DeviceSearchActivity activity;

    ScanAnimationRunnable(DeviceSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ImageView scanning = (ImageView)activity.findViewById(R.id.image_scan);
        scanning.setVisibility(View.VISIBLE);
        scanning.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.ft_scan_rotate));
        activity.waveView.start();
    }
}
