package mobi.zennora.toolboxlibrary.dal.jsonbean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 升级信息
 */
public class SystemProtocol$CheckNewVersion implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized copies readable after fields are added.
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
     * Boolean fields stay null when the JSON omits them, so check them before unboxing.
     */
    @SerializedName("from")
    public Boolean from;

    @Deprecated
    @SerializedName("forceupdate")
    public Boolean forceupdate;

    public SystemProtocol$CheckNewVersion() {
    }
}
