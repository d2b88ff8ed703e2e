package mobi.zennora.toolboxlibrary.dal.jsonbean;

import com.google.gson.annotations.SerializedName;

/**
 * 已连接用户列表
 */
public class ShareProtocol$ProShareAccessPointFlow {
    @SerializedName("uid") public long uid;

    @SerializedName("timestamp") public long timestamp;

    @SerializedName("wid") public String wid;

    @SerializedName("ssid") public String ssid;

    @SerializedName("status") public int status;

    @SerializedName("income") public int income;

    @SerializedName("connected") public int connected;

    /**
     * Builds a brace-wrapped summary with unquoted values, e.g.
     * "{uid:1,timestamp:0,...,connected:0}". A null wid or ssid prints as "null".
     */
    @Override
    public String toString() {
        String str = "{uid:" + uid + ",";
        str+="timestamp:" + timestamp + ",";
        str+="wid:" + wid + ",";
        str+="ssid:" + ssid + ",";
        str+="status:" + status + ",";
        str+="income:" + income + ",";
        str+="connected:" + connected + "}";
        return str;
    }
}
