package mobi.zennora.wifilibrary;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Wi-Fi constants shared by the beans, the tester and the UI. Each enum is parcelled by its name(). PskType's
 * ordinal is stored in the database, so its order must not change.
 */
public final class WifiConsts {

    private WifiConsts() {
    }

    /** Outcome of the connectivity (captive-portal) test of the current network. */
    public enum APCheckResult implements Parcelable {
        UNKNOWN, SUCCESS, LOGIN, FAIL, TIMEOUT;

        public static final Parcelable.Creator<APCheckResult> CREATOR = new APCheckResultCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name());
        }
    }

    /** WPA flavour of a PSK network, from the scan result's capabilities. */
    public enum PskType implements Parcelable {
        UNKNOWN, WPA, WPA2, WPA_WPA2;

        public static final Parcelable.Creator<PskType> CREATOR = new PskTypeCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name());
        }
    }

    /** How a network can be joined: open, needs a password, has a saved one, or one can be downloaded. */
    public enum WifiType implements Parcelable {
        UNKNOWN, OPEN, NEED_PASSWORD, LOCAL_PASSWORD, DOWNLOAD_PASSWORD;

        public static final Parcelable.Creator<WifiType> CREATOR = new WifiTypeCreator();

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
