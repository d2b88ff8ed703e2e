/*
 * Gson-mapped classes for the sharing service: a record for each connection to a shared access
 * point, the sharer's profile, and a Wi-Fi entry that nests that profile under "sharer_info". The
 * nested object is filled only when the JSON carries that key, otherwise it stays null, and ownUid
 * is read separately from the "sharer" key.
 */
package mobi.zennora.toolboxlibrary.dal.jsonbean;

import com.google.gson.annotations.SerializedName;

/**
 * 共享系统协议定义
 */
public class ShareProtocol {
    /**
     * 已连接用户列表
     */
    public static class ProShareAccessPointFlow {
        @SerializedName("uid") public long uid;

        @SerializedName("timestamp") public long timestamp;

        @SerializedName("wid") public String wid;

        @SerializedName("ssid") public String ssid;

        @SerializedName("status") public int status;

        @SerializedName("income") public int income;

        @SerializedName("connected") public int connected;

        @Override
        public String toString() {
            // Builds a brace-wrapped key:value listing by string concatenation, so a null wid or
            // ssid prints as the text null, e.g. "{uid:1,timestamp:5,wid:null,...,connected:0}".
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

    /**
     * 分享者信息结构定义
     */
    public static class ProSharerInfo {
        /**
         * Same field set as AccountProtocol.ProUserProfile, so one JSON object fits either class.
         */
        @SerializedName("uid") public long uid;

        @SerializedName("nick") public String nick;

        @SerializedName("avatar") public String avatar;

        @SerializedName("vip_type") public int vip_type;

        @SerializedName("vip_expiration") public int vip_expiration;

        @SerializedName("coin") public int coin;

        @SerializedName("reg_from") public int reg_from;
    }

    /**
     * Wi-Fi信息结构定义
     */
    public static class ProWifiInfo {
        @SerializedName("wid") public String wid;

        @SerializedName("bssid") public String bssid;

        /**
         * The JSON "timestamp" key fills the field named time.
         */
        @SerializedName("timestamp") public long time;

        @SerializedName("ssid") public String ssid;

        /**
         * The sharer's uid arrives under "sharer" and is stored in ownUid, apart from the nested
         * sharer_info object.
         */
        @SerializedName("sharer") public long ownUid;

        /**
         * Gson builds a nested ProSharerInfo from the "sharer_info" object, and this stays null
         * when the key is absent.
         */
        @SerializedName("sharer_info") public ShareProtocol.ProSharerInfo sharer_info;

    }
}
