/*
 * Gson model of one offline data entry: its key, version, download url and md5.
 */
package mobi.zennora.abc.map.biz;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class OfflineDataItem {

    @SerializedName("key")
    private String key;
    @SerializedName("version")
    private String version;
    @SerializedName("url")
    private String url;
    @SerializedName("md5")
    private String md5;

    public String getKey() {
        return key;
    }

    public String getVersion() {
        // A null or empty version is replaced by "0" and stored, so this getter never returns null
        // or an empty string.
        if (TextUtils.isEmpty(version)) {
            version = "0";
        }
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }
}
