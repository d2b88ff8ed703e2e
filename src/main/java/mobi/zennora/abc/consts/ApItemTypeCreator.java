/*
 * Parcelable creator that rebuilds an ApItemType by reading one string and mapping it with valueOf
 * to the constant of the same name.
 */
package mobi.zennora.abc.consts;

import android.os.Parcel;
import android.os.Parcelable;

final class ApItemTypeCreator implements Parcelable.Creator<UIConstants.ApItemType> {

    @Override
    public UIConstants.ApItemType createFromParcel(Parcel in) {
        // valueOf throws IllegalArgumentException for a string that names no constant.
        return UIConstants.ApItemType.valueOf(in.readString());
    }

    @Override
    public UIConstants.ApItemType[] newArray(int size) {
        return new UIConstants.ApItemType[size];
    }

}
