/*
 * Implements Parcelable.Creator for BaseAccessPoint, passing each Parcel to its Parcel constructor
 * and making typed arrays.
 */
package mobi.zennora.wifilibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class BaseAccessPointCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return createBaseAccessPoint(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newBaseAccessPointArray(size);
    }

    /**
     * The parcel must have been written by BaseAccessPoint.writeToParcel.
     */
    public BaseAccessPoint createBaseAccessPoint(Parcel parcel) {
        return new BaseAccessPoint(parcel);
    }

    public BaseAccessPoint[] newBaseAccessPointArray(int size) {
        return new BaseAccessPoint[size];
    }
}
