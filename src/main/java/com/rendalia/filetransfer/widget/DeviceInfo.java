/*
 * Holds a device's display name and id. equals and hashCode use only deviceId, so entries with the
 * same id but different names are equal.
 */
package com.rendalia.filetransfer.widget;

public class DeviceInfo {
    public String name;
    public String deviceId;

    public DeviceInfo(String ssid, String deviceId) {
	name = ssid;
	this.deviceId = deviceId;
    }

    @Override
    public boolean equals(Object o) {
	if (o instanceof DeviceInfo) {
	    return ((DeviceInfo) o).deviceId.equals(deviceId);
	}
	return false;
    }

    @Override
    public int hashCode() {
	return deviceId.hashCode();
    }

}
