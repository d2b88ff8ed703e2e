/*
 * Rebuilds APCheckResult enum values from a Parcel by reading a string and looking up the constant
 * with exactly that name.
 */
package mobi.zennora.wifilibrary;

import android.os.Parcel;
import android.os.Parcelable;

final class APCheckResultCreator implements Parcelable.Creator<WifiConsts.APCheckResult> {
    @Override
    public WifiConsts.APCheckResult createFromParcel(Parcel parcel) {
        return readApCheckResult(parcel);
    }

    @Override
    public WifiConsts.APCheckResult[] newArray(int i) {
        return newApCheckResultArray(i);
    }

    public WifiConsts.APCheckResult readApCheckResult(Parcel parcel) {
        // An unknown name throws IllegalArgumentException, and a null string throws
        // NullPointerException.
        return WifiConsts.APCheckResult.valueOf(parcel.readString());
    }

    public WifiConsts.APCheckResult[] newApCheckResultArray(int size) {
        return new WifiConsts.APCheckResult[size];
    }
}
