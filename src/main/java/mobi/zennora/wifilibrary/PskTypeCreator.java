/*
 * Rebuilds PskType enum values from a Parcel; the next string entry must be the exact name of a
 * constant.
 */
package mobi.zennora.wifilibrary;

import android.os.Parcel;
import android.os.Parcelable;

final class PskTypeCreator implements Parcelable.Creator<WifiConsts.PskType> {
    @Override
    public WifiConsts.PskType createFromParcel(Parcel parcel) {
        return readPskType(parcel);
    }

    @Override
    public WifiConsts.PskType[] newArray(int i) {
        return newPskTypeArray(i);
    }

    public WifiConsts.PskType readPskType(Parcel parcel) {
        // valueOf throws if the string matches no constant or is null.
        return WifiConsts.PskType.valueOf(parcel.readString());
    }

    public WifiConsts.PskType[] newPskTypeArray(int size) {
        return new WifiConsts.PskType[size];
    }
}
