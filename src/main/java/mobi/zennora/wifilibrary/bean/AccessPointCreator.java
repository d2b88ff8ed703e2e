/*
 * Rebuilds an AccessPoint from a Parcel written by AccessPoint.writeToParcel, reading fields in
 * exactly the same order. The untyped Creator methods delegate to typed helpers that build the
 * object and arrays.
 */
package mobi.zennora.wifilibrary.bean;

import android.net.NetworkInfo.DetailedState;
import android.net.wifi.WifiInfo;
import android.os.Parcel;
import android.os.Parcelable;

import mobi.zennora.wifilibrary.WifiConsts.APCheckResult;
import mobi.zennora.wifilibrary.WifiConsts.PskType;
import mobi.zennora.wifilibrary.WifiConsts.WifiType;

final class AccessPointCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return createAccessPoint(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newAccessPointArray(size);
    }

    public AccessPoint createAccessPoint(Parcel source) {
        // Builds a fresh object rather than taking one from the AccessPoint pool. status, hidden
        // and timestamp are not in the parcel, so they stay at their defaults.
        AccessPoint accessPoint = new AccessPoint();
        accessPoint.ssid = source.readString();
        accessPoint.bssid = source.readString();
        accessPoint.security = source.readInt();
        accessPoint.networkId = source.readInt();
        accessPoint.rssi = source.readInt();
        accessPoint.pskType = source.readParcelable(PskType.class.getClassLoader());
        accessPoint.wifiType = source.readParcelable(WifiType.class.getClassLoader());
        accessPoint.password = source.readString();
        accessPoint.priority = source.readInt();
        accessPoint.wifiInfo = source.readParcelable(WifiInfo.class.getClassLoader());
        String stateName = source.readString();
        // A null name means no state was set; any other name must be a valid DetailedState
        // constant, or valueOf throws.
        accessPoint.detailedState = stateName == null ? null : DetailedState.valueOf(stateName);
        accessPoint.apCheckResult = source.readParcelable(APCheckResult.class.getClassLoader());

        return accessPoint;
    }

    public AccessPoint[] newAccessPointArray(int size) {
        return new AccessPoint[size];
    }
}
