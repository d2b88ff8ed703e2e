/*
 * Feeds Wi-Fi scan results into the search activity's device view and manages its search timeout
 * task on the activity's handler.
 */
package com.rendalia.filetransfer.modules.main;

import android.net.wifi.ScanResult;

import com.rendalia.filetransfer.core.wifi.ScanResultListener;
import com.rendalia.filetransfer.widget.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

class DeviceScanListener implements ScanResultListener {
    final DeviceSearchActivity activity;

    /**
     * True after a non-empty scan; lets the first empty scan after it re-arm the timeout exactly
     * once.
     */
    public boolean scanning;

    DeviceScanListener(DeviceSearchActivity activity) {
        this.activity = activity;
        scanning = false;
    }

    @Override
    public void onScanResults(List<ScanResult> results) {
        if (results.size() != 0) {
            activity.handler.removeCallbacks(activity.timeoutTask);
            scanning = true;
        }

        // Example: results of sizes 3 then 0 first cancel the timeout, then repost it for 12000
        // ms; a further 0 posts nothing because scanning is already false.
        if (scanning && results.size() == 0) {
            activity.handler.postDelayed(activity.timeoutTask, 12000);
            scanning = false;
        }

        ArrayList<DeviceInfo> devices = new ArrayList<>();
        for (ScanResult result : results) {
            devices.add(new DeviceInfo(result.SSID, result.BSSID));
        }
        activity.randomView.setDevices(devices);
    }
}
