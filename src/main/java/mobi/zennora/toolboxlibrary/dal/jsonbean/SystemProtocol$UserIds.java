package mobi.zennora.toolboxlibrary.dal.jsonbean;

import com.google.gson.annotations.SerializedName;

/**
 * 用户信息
 */
public class SystemProtocol$UserIds {

    @SerializedName("apSn") public String apSn;
    @SerializedName("locSn") public String locSn;
    @SerializedName("retSn") public String retSn;
    /**
     * JSON "mid" maps to MID and "uid" to UUID. The field names differ from the wire names.
     */
    @SerializedName("mid") public String MID;
    @SerializedName("uid") public String UUID;
    @SerializedName("reg_type") public String regType;
}
