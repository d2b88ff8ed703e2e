/*
 * Fills the test activity's device view with five fixed DeviceInfo entries when run, so the device
 * layout can be checked without a real scan.
 */
package com.rendalia.filetransfer.modules.main;

import com.rendalia.filetransfer.widget.DeviceInfo;

import java.util.ArrayList;

class TestDataRunnable implements Runnable {
    final TestActivity activity;

    TestDataRunnable(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ArrayList<DeviceInfo> devices = new ArrayList<>();
        devices.add(new DeviceInfo("cde", "zhangsan"));
        devices.add(new DeviceInfo("12112", "lisi"));
        devices.add(new DeviceInfo("232332", "wanglaoliu"));
        devices.add(new DeviceInfo("4334", "12jl12"));
        devices.add(new DeviceInfo("454545", "1212"));
        // Replaces whatever devices the view held with this fixed list.
        activity.randomView.setDevices(devices);
    }
}
