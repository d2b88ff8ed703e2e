/*
 * Delayed task that TransitBroadcastReceiver posts after a finished broadcast; when it runs, it
 * calls finishTransfer on that receiver's activity.
 */
package com.rendalia.filetransfer.modules.exchange;

class FinishDelayRunnable implements Runnable {
    final TransitBroadcastReceiver owner;

    FinishDelayRunnable(TransitBroadcastReceiver owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.finishTransfer();
    }
}
