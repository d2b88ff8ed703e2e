/*
 * Handles scan-completed broadcasts for a WifiScanner: it reads the latest results from the
 * scanner's WifiManager, keeps only entries whose SSID WifiUtils.isSwiftAp accepts, and passes
 * that list to the scanner's listener.
 */
package com.rendalia.filetransfer.core.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.rendalia.filetransfer.utils.Logger;
import com.rendalia.filetransfer.utils.WifiUtils;

import java.util.ArrayList;
import java.util.List;

class ScanResultReceiver extends BroadcastReceiver {
    final WifiScanner owner;

    ScanResultReceiver(WifiScanner owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("scan result");
        Logger.debug("action:" + intent.getAction());
        // Only the scan-results action is handled, the one the scanner registers for.
        if (intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
            List<ScanResult> results = owner.wifiManager.getScanResults();
            // A null or empty scan produces no callback, while a scan with no matching SSIDs still
            // delivers an empty list.
            if (results == null || results.size() == 0) {
                return;
            }
            Logger.debug("scan count:" + results.size());
            List<ScanResult> swiftResults = new ArrayList<ScanResult>();

            for (ScanResult result : results) {
                Logger.debug("result:" + result.SSID);
                if (WifiUtils.isSwiftAp(result.SSID)) {
                    swiftResults.add(result);
                }
            }
            if (owner.listener != null) {
                owner.listener.onScanResults(swiftResults);
            }
        }
    }
}
