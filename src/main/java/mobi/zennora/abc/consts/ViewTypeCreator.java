/*
 * Parcelable creator that rebuilds a ViewType by reading one string and mapping it with valueOf to
 * the constant of the same name.
 */
package mobi.zennora.abc.consts;

import android.os.Parcel;
import android.os.Parcelable;

final class ViewTypeCreator implements Parcelable.Creator<UIConstants.ViewType> {

    @Override
    public UIConstants.ViewType createFromParcel(Parcel in) {
        // A string naming no constant makes valueOf throw IllegalArgumentException.
        return UIConstants.ViewType.valueOf(in.readString());
    }

    @Override
    public UIConstants.ViewType[] newArray(int size) {
        return new UIConstants.ViewType[size];
    }

}
