/*
 * Lets the user pick a receiving device from a Wi-Fi scan and returns its name and id to the
 * caller as the "ssid" and "bsid" extras with RESULT_OK. startDiscovery switches off the local
 * hotspot if it is on, posts timeoutTask to run in 12 seconds, and starts the shared WifiScanner
 * with a DeviceScanListener. onSearchTimeout stops the scan and shows the failure views.
 * RetryClickListener restores the scanning views and calls startDiscovery again. onDestroy removes
 * a pending timeout and stops the scan.
 */
package com.rendalia.filetransfer.modules.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendalia.filetransfer.FileTransferLayoutIds;
import com.rendalia.filetransfer.FileTransferViewIds;
import com.rendalia.filetransfer.stat.StatEvents;
import com.rendalia.filetransfer.base.BaseActivity;
import com.rendalia.filetransfer.core.wifi.HotspotManager;
import com.rendalia.filetransfer.core.wifi.WifiScanner;
import com.rendalia.filetransfer.utils.Logger;
import com.rendalia.filetransfer.widget.DeviceInfo;
import com.rendalia.filetransfer.widget.OnDeviceClickListener;
import com.rendalia.filetransfer.widget.RandomChildView;
import com.rendalia.filetransfer.widget.WaveView;

public class DeviceSearchActivity extends BaseActivity implements OnDeviceClickListener {

    Handler handler;
    RandomChildView randomView;
    TextView retryButton;
    TextView hintText;
    ImageView dotImage;
    WaveView waveView;
    ImageView scanImage;
    TextView failView;
    /**
     * Posted on handler by each startDiscovery and removed in onDestroy, so it cannot run after
     * the screen is gone.
     */
    Runnable timeoutTask = new DeviceCountCheckRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(FileTransferLayoutIds.ft_activity_device_search);
        handler = new Handler();
        randomView = (RandomChildView) findViewById(FileTransferViewIds.random_child_view);
        randomView.setOnRandomViewClickListener(this);

        retryButton = (TextView) findViewById(FileTransferViewIds.btn_try_again);
        hintText = (TextView) findViewById(FileTransferViewIds.text_hint);
        dotImage = (ImageView) findViewById(FileTransferViewIds.image_dot);
        waveView = (WaveView) findViewById(FileTransferViewIds.wave_view);
        scanImage = (ImageView) findViewById(FileTransferViewIds.image_scan);
        failView = (TextView) findViewById(FileTransferViewIds.fail_view);

        randomView.setVisibility(View.VISIBLE);
        retryButton.setOnClickListener(new RetryClickListener(this));

        startDiscovery();

        // Posting through waveView runs the animation task on the UI thread 200 ms after creation.
        waveView.postDelayed(new ScanAnimationRunnable(this),200);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(timeoutTask);
        WifiScanner.getInstance(getApplicationContext()).stopScan();
    }

    final void startDiscovery() {
        HotspotManager hotspotManager = HotspotManager.getInstance(this);
        if (hotspotManager.isHotspotEnabled(this)) {
            Logger.debug("WifiManagerTest","Ap is On, stop it");
            hotspotManager.disableHotspot();
        }

        // Each call posts a new timeout; on a retry the earlier one has already run, so only one
        // is pending at a time.
        handler.postDelayed(timeoutTask, 12000);

        WifiScanner wifiScanner = WifiScanner.getInstance(getApplicationContext());
        wifiScanner.setListener(new DeviceScanListener(this));
        wifiScanner.startScan();
    }

    @Override
    public void onDeviceClick(View v, DeviceInfo deviceInfo) {
        Intent intent = new Intent();
        intent.putExtra("ssid",deviceInfo.name);
        intent.putExtra("bsid",deviceInfo.deviceId);
        setResult(RESULT_OK,intent);
        finish();
    }

    public void onActionBackClick(View view){
        setResult(RESULT_CANCELED,new Intent());
        finish();
    }
    
    /**
     * Hides the scanning views and shows the retry button and failure text; RetryClickListener
     * undoes each of these changes.
     */
    final void onSearchTimeout(){
        StatEvents.track("FTFindReceiverTimeout", null, null);
        WifiScanner.getInstance(getApplicationContext()).stopScan();
        randomView.setVisibility(View.GONE);
        retryButton.setVisibility(View.VISIBLE);
        hintText.setVisibility(View.GONE);
        dotImage.setVisibility(View.GONE);
        waveView.stop();
        scanImage.setVisibility(View.INVISIBLE);
        scanImage.setAnimation(null);
        failView.setVisibility(View.VISIBLE);
    }
}
