/*
 * Parcelable creator that rebuilds a TestItemType by reading one string and mapping it with
 * valueOf to the constant of the same name.
 */
package mobi.zennora.abc.consts;

import android.os.Parcel;
import android.os.Parcelable;

final class TestItemTypeCreator implements Parcelable.Creator<UIConstants.TestItemType> {

    @Override
    public UIConstants.TestItemType createFromParcel(Parcel in) {
        // valueOf throws IllegalArgumentException for a string that names no constant.
        return UIConstants.TestItemType.valueOf(in.readString());
    }

    @Override
    public UIConstants.TestItemType[] newArray(int size) {
        return new UIConstants.TestItemType[size];
    }

}
