/*
 * Click listener bound to one device; it passes a click on that device's view to the listener on
 * the owning RandomChildView, or does nothing when no listener is set.
 */
package com.rendalia.filetransfer.widget;

import android.view.View;

class DeviceClickListener implements View.OnClickListener {
    final RandomChildView randomChildView;
    final DeviceInfo deviceInfo;

    DeviceClickListener(RandomChildView randomChildView, DeviceInfo deviceInfo) {
	this.randomChildView = randomChildView;
	this.deviceInfo = deviceInfo;
    }

    @Override
    public void onClick(View v) {
	if (randomChildView.clickListener != null) {
	    randomChildView.clickListener.onDeviceClick(v, deviceInfo);
	}
    }
}
