/*
 * Receives, after each completed scan, the access points whose SSID WifiUtils.isSwiftAp accepts.
 */
package com.rendalia.filetransfer.core.wifi;

import android.net.wifi.ScanResult;

import java.util.List;

public interface ScanResultListener {

    void onScanResults(List<ScanResult> results);
}
