/*
 * Defers a connection attempt: when posted and run, it asks the main activity to connect to the
 * device name captured at construction.
 */
package com.rendalia.filetransfer.modules.main;

class ConnectToDeviceRunnable implements Runnable {
    final FileTransferMainActivity activity;
    final String deviceName;

    ConnectToDeviceRunnable(FileTransferMainActivity activity, String deviceName) {
        this.activity = activity;
        this.deviceName = deviceName;
    }

    @Override
    public void run() {
        activity.connectToDevice(deviceName);
    }
}
