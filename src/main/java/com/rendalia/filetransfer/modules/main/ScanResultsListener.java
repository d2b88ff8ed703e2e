/*
 * Forwards each batch of Wi-Fi scan results to the send activity's list adapter, which replaces
 * its rows with them.
 */
package com.rendalia.filetransfer.modules.main;

import android.net.wifi.ScanResult;

import com.rendalia.filetransfer.core.wifi.ScanResultListener;

import java.util.List;

class ScanResultsListener implements ScanResultListener {
    final FileSendActivity activity;

    ScanResultsListener(FileSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanResults(List<ScanResult> results) {
        activity.deviceAdapter.setResults(results);
    }
}
