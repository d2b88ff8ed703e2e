/*
 * Triggers a Wi-Fi scan and reposts itself on the scanner's handler every 2000 ms until stopScan
 * removes it.
 */
package com.rendalia.filetransfer.core.wifi;

class ScanRepeatTask implements Runnable {
    final WifiScanner owner;

    ScanRepeatTask(WifiScanner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.wifiManager.startScan();
        owner.handler.postDelayed(this, 2000);
    }
}
