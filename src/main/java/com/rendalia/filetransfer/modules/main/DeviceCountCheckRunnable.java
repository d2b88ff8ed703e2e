/*
 * When run, reports a search timeout to the search activity only if its device view exists and
 * currently holds zero devices.
 */
package com.rendalia.filetransfer.modules.main;

/**
 * 多久没搜到设备则提示Timeout
 */
class DeviceCountCheckRunnable implements Runnable {
    final DeviceSearchActivity activity;

    DeviceCountCheckRunnable(DeviceSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.randomView != null && activity.randomView.getDeviceCount() == 0) {
            activity.onSearchTimeout();
        }
    }
}
