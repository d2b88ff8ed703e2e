/*
 * Gson-mapped request and reply classes for system calls: update check, feedback, hot-word lookup,
 * server time, splash images and user ids. All of them carry only public fields. CheckNewVersion
 * also implements Serializable, so it can go through Java object serialization as well as JSON.
 */
package mobi.zennora.toolboxlibrary.dal.jsonbean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * 系统级协议定义
 */
public class SystemProtocol {
    /**
     * 升级信息
     */
    public static class CheckNewVersion implements Serializable {

        /**
         * A fixed serialVersionUID keeps the serialized form of CheckNewVersion tied to this value
         * rather than to a computed hash of the class.
         */
        private static final long serialVersionUID = 1L;

        @SerializedName("version")
        public String version;

        @SerializedName("commenturl")
        public String commenturl;

        @SerializedName("downloadurl")
        public String downloadurl;

        @SerializedName("verdesc")
        public String verdesc;

        @SerializedName("hometitle")
        public String hometitle;

        @SerializedName("homemessage")
        public String homemessage;

        @SerializedName("size")
        public String size;

        @SerializedName("updatedesc")
        public String updatedesc;

        @SerializedName("md5")
        public String md5;

        /**
         * A boxed Boolean, so a reply without "from" leaves it null rather than false, and
         * unboxing it then throws NullPointerException; forceupdate behaves the same way.
         */
        @SerializedName("from")
        public Boolean from;

        @Deprecated
        @SerializedName("forceupdate")
        public Boolean forceupdate;

        /**
         * This explicit no-arg constructor lets Gson create the object, and fields absent from the
         * JSON keep their Java defaults.
         */
        public CheckNewVersion() {
        }
    }

    /**
     * 内容反馈
     */
    public static class Feedback {

        @SerializedName("content") public String content;

        @SerializedName("email") public String email;
    }

    public static class HotWordsReq {
        @SerializedName("geo")
        public String geo;
    }

    public static class ServerTimeResp {
        /**
         * Long rather than long, so a reply without "time" gives null instead of 0.
         */
        @SerializedName("time") 
        public Long time;
    }

    public static class SplashImageReq {
        @SerializedName("screen_width")
        public int screenWidth;
    }

    public static class SplashImageRespItem {

        @SerializedName("show_time")
        public long showTime;

        @SerializedName("end_time")
        public long endTime;

        @SerializedName("version")
        public int version;

        @SerializedName("url")
        public String url;

    }

    /**
     * 用户信息
     */
    public static class UserIds {

        @SerializedName("apSn") public String apSn;
        @SerializedName("locSn") public String locSn;
        @SerializedName("retSn") public String retSn;
        /**
         * Java names differ from the keys here: "mid" fills MID and "uid" fills UUID, and both are
         * Strings.
         */
        @SerializedName("mid") public String MID;
        @SerializedName("uid") public String UUID;
        @SerializedName("reg_type") public String regType;
    }
}
