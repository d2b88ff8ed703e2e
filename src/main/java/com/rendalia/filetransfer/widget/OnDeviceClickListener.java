/*
 * Callback that receives the clicked view and the device it shows.
 */
package com.rendalia.filetransfer.widget;

import android.view.View;

public interface OnDeviceClickListener {
    void onDeviceClick(View view, DeviceInfo deviceInfo);
}
