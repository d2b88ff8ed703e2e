/*
 * Polling loop for the receive screen. While the service is bound it copies the received byte
 * count into the activity and redraws the bar, percentage, size and speed. It reposts itself every
 * 100 ms until the count equals totalSize.
 */
package com.rendalia.filetransfer.modules.exchange;

import com.rendalia.filetransfer.R;

class ReceiveProgressRunnable implements Runnable {
    final DataTransitReceiveActivity activity;

    ReceiveProgressRunnable(DataTransitReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Until the service is bound, it only reschedules itself.
        if(activity.receiverService != null) {
            activity.bytesTransferred = activity.receiverService.getReceivedBytes();
            activity.updateSpeed();
            float progressValue = activity.bytesTransferred * 1f / activity.totalSize;
            activity.progressBar.setProgress(progressValue);
            // The percentage is truncated. Example: 0.537 gives "53%".
            activity.progressText.setText(String.format("%d", (int) (progressValue * 100)) + "%");
            activity.showProgress(activity.bytesTransferred, activity.totalSize);
            activity.updateSpeed();
            activity.showSpeed(activity.speed);
            // Only exact equality ends the loop. Any other count reposts after 100 ms.
            if(activity.bytesTransferred == activity.totalSize) {
                // Average over the whole transfer from firstDataTime, with at least 1 ms to avoid
                // dividing by zero. Example: 10,000,000 bytes in 5000 ms gives 2,000,000 bytes per
                // second.
                float transferSpeed = activity.totalSize * 1f / Math.max(System.currentTimeMillis() - activity.firstDataTime, 1) * 1000;
                activity.showSpeed(transferSpeed);
                activity.finishTransfer();
                activity.titleText.setText(R.string.ft_receivefile_finish);
                // Returning without reposting stops the polling.
                return;
            }
        }
        activity.handler.postDelayed(this, 100);
    }
}
