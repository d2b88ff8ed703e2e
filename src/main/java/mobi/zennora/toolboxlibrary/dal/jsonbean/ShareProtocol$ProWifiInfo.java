package mobi.zennora.toolboxlibrary.dal.jsonbean;

import com.google.gson.annotations.SerializedName;

/**
 * Wi-Fi信息结构定义
 */
public class ShareProtocol$ProWifiInfo {
    @SerializedName("wid") public String wid;

    @SerializedName("bssid") public String bssid;

    /**
     * JSON "timestamp" lands in time and "sharer" in ownUid. Renaming these fields leaves the wire
     * names unchanged.
     */
    @SerializedName("timestamp") public long time;

    @SerializedName("ssid") public String ssid;

    @SerializedName("sharer") public long ownUid;

    @SerializedName("sharer_info") public ShareProtocol$ProSharerInfo sharer_info;

}
