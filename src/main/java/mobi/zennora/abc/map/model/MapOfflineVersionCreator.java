/*
 * Rebuilds MapOfflineVersion objects from a Parcel through the version's Parcel constructor, and
 * allocates typed arrays of the requested size for Parcelable unmarshalling.
 */
package mobi.zennora.abc.map.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MapOfflineVersionCreator implements Parcelable.Creator<MapOfflineVersion> {
    MapOfflineVersionCreator() {}

    public MapOfflineVersion createFromParcel(Parcel in) {
        return new MapOfflineVersion(in);
    }

    public MapOfflineVersion[] newArray(int size) {
        return new MapOfflineVersion[size];
    }
}
