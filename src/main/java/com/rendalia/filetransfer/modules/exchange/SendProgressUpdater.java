/*
 * Polling task for the send screen that reads total bytes sent from the service's file server and
 * updates the progress bar, percentage, speed and labels. It reposts itself every 100 ms on the
 * activity handler, also while the service or server is not yet available. Once the sent count
 * equals the total it shows the done button text and finish title, marks the transfer finished and
 * stops reposting.
 */
package com.rendalia.filetransfer.modules.exchange;

import com.rendalia.filetransfer.ResourceIds;

class SendProgressUpdater implements Runnable {
    final DataTransitSendActivity activity;

    SendProgressUpdater(DataTransitSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.service != null && activity.service.getSender() != null && activity.service.getSender().getFileServer() != null) {
            long curr = activity.service.getSender().getFileServer().getTotalBytesSent();
            activity.transferredBytes = curr;
            activity.updateSpeed();
            // Progress is a fraction from 0 to 1; 512 of 2048 bytes gives 0.25, shown as 25%.
            float progress = 1.0f * curr / activity.totalBytes;
            activity.progressBar.setProgress(progress);
            activity.progressText.setText(String.format("%d", (int) (progress * 100f)) + "%");

            activity.updateProgressText(curr, activity.totalBytes);
            activity.updateSpeed();
            activity.updateSpeedText(activity.speed);
            if (curr == activity.totalBytes) {
                float speed = activity.totalBytes / (1 + (System.currentTimeMillis() - activity.startTime)) * 1000;
                activity.updateSpeedText(speed);
                activity.cancelButton.setText(ResourceIds.ft_done);
                activity.finished = true;
                activity.titleText.setText(ResourceIds.ft_sendfile_finish);
                return;
            }
        }
        activity.handler.postDelayed(this, 100);
    }
}
