/*
 * Gson model for the version check response and for version.cfg. The SerializedName keys map the
 * server's JSON names onto these fields, and versionCode stays a string that callers parse.
 */
package mobi.zennora.abc.upgrade;

import com.google.gson.annotations.SerializedName;

public class VersionInfo {

    @SerializedName("downloadurl")
    public String downloadUrl;

    @SerializedName("version")
    public String versionCode;

    @SerializedName("md5")
    public String md5;

    @SerializedName("hometitle")
    public String title;

    @SerializedName("homemessage")
    public String message;

    /**
     * true routes the upgrade through Google Play; false means an APK is downloaded from
     * downloadUrl.
     */
    @SerializedName("from")
    public boolean fromGooglePlay;
}
