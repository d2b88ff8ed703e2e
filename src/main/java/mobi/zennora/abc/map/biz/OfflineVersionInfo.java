/*
 * Gson model of a key and version, sent as a list in fetchOfflineData's request body.
 */
package mobi.zennora.abc.map.biz;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class OfflineVersionInfo {

    @SerializedName("key")
    private String key;
    @SerializedName("version")
    private String version = "0";

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getVersion() {
        // A null or empty version, such as Gson may write from JSON, is turned into "0" and
        // stored.
        if (TextUtils.isEmpty(version)) {
            version = "0";
        }
        return version;
    }

    public void setVersion(String version) {
        // Null or empty input becomes "0", so a version set here is never empty.
        this.version = TextUtils.isEmpty(version) ? "0" : version;
    }
}
