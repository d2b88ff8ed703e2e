package mobi.zennora.toolboxlibrary.dal.jsonbean;

import com.google.gson.annotations.SerializedName;

public class SystemProtocol$SplashImageRespItem {

    /**
     * show_time and end_time stay 0 when they are missing from the JSON.
     */
    @SerializedName("show_time")
    public long showTime;

    @SerializedName("end_time")
    public long endTime;

    @SerializedName("version")
    public int version;

    @SerializedName("url")
    public String url;

}
