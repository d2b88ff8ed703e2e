package mobi.zennora.abc.map.model;

import android.os.Parcel;
import android.os.Parcelable;

import mobi.zennora.abc.map.offline.dao.OfflinePkgEntity;

/**
 * One offline map package (a geohash area) as the download pipeline passes it around: its name, the
 * server's version, download url and MD5, the version already imported, and how often it failed.
 */
public class MapOfflineVersion implements Parcelable {
    public static final Parcelable.Creator<MapOfflineVersion> CREATOR = new MapOfflineVersionCreator();

    private String name;
    private String version;
    private String localVersion;
    private String url;
    private String md5;
    private int failCount;

    public MapOfflineVersion() {
    }

    MapOfflineVersion(Parcel in) {
        name = in.readString();
        version = in.readString();
        localVersion = in.readString();
        url = in.readString();
        md5 = in.readString();
        failCount = in.readInt();
    }

    /** Takes the stored state of the package of the same name. */
    public void copyFrom(OfflinePkgEntity entity) {
        name = entity.getKey();
        version = entity.getVersion();
        localVersion = entity.getLocalVersion();
        url = entity.getUrl();
        md5 = entity.getMd5();
        failCount = entity.getFailCount();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(version);
        dest.writeString(localVersion);
        dest.writeString(url);
        dest.writeString(md5);
        dest.writeInt(failCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getLocalVersion() {
        return localVersion;
    }

    public void setLocalVersion(String localVersion) {
        this.localVersion = localVersion;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getFailCount() {
        return failCount;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    @Override
    public String toString() {
        return "MapOfflineVersion{" + name + " v" + version + " local " + localVersion + "}";
    }
}
