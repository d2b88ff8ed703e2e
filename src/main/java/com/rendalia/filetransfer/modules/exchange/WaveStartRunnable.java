/*
 * Runnable that starts the given wave view's animation when run; the stored receive activity is
 * not read by run.
 */
package com.rendalia.filetransfer.modules.exchange;

import com.rendalia.filetransfer.widget.WaveView;

class WaveStartRunnable implements Runnable {

    final FileReceiveActivity activity;
    final WaveView waveView;

    WaveStartRunnable(FileReceiveActivity activity, WaveView waveView) {
        this.activity = activity;
        this.waveView = waveView;
    }

    @Override
    public void run() {
        waveView.start();
    }
}
