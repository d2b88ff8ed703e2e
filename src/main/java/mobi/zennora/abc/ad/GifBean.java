/*
 * Gson model of the GIF config response. It holds a status code, a message, a config version read
 * from versionCode and resources under the date key. The constructor gives data an empty default.
 */
package mobi.zennora.abc.ad;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GifBean implements Serializable {
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public int message;
    @SerializedName("versionCode")
    public int configVersion;
    @SerializedName("date")
    public GifResources data;

    public GifBean(){
        data = new GifResources();
    }
}
