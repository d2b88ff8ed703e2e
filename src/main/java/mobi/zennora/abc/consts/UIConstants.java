package mobi.zennora.abc.consts;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Item and view kinds of the Wi-Fi list and the kinds of Wi-Fi test. Each travels in a Parcel as its name.
 */
public class UIConstants {

    /** Row kinds of the Wi-Fi list, in adapter view-type order. */
    public enum ViewType implements Parcelable {
        SECTION, AP, AD, ADD_WIFI;

        public static final Parcelable.Creator<ViewType> CREATOR = new ViewTypeCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name());
        }
    }

    /** Access point groups of the Wi-Fi list. */
    public enum ApItemType implements Parcelable {
        FREE, OPEN, PASSWORD;

        public static final Parcelable.Creator<ApItemType> CREATOR = new ApItemTypeCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name());
        }
    }

    /** Which Wi-Fi test the testing screen runs. */
    public enum TestItemType implements Parcelable {
        ALL, SAFETY, SIGNAL, SPEED;

        public static final Parcelable.Creator<TestItemType> CREATOR = new TestItemTypeCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name());
        }
    }
}
