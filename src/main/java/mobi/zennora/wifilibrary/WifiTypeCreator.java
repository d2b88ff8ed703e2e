/*
 * Rebuilds WifiType enum values from a Parcel by reading the next string and resolving it with
 * valueOf.
 */
package mobi.zennora.wifilibrary;

import android.os.Parcel;
import android.os.Parcelable;

final class WifiTypeCreator implements Parcelable.Creator<WifiConsts.WifiType> {
    @Override
    public WifiConsts.WifiType createFromParcel(Parcel parcel) {
        return readWifiType(parcel);
    }

    @Override
    public WifiConsts.WifiType[] newArray(int i) {
        return newWifiTypeArray(i);
    }

    public WifiConsts.WifiType readWifiType(Parcel parcel) {
        return WifiConsts.WifiType.valueOf(parcel.readString());
    }

    public WifiConsts.WifiType[] newWifiTypeArray(int size) {
        // Returns an array of nulls of the requested size for Parcel to fill.
        return new WifiConsts.WifiType[size];
    }
}
