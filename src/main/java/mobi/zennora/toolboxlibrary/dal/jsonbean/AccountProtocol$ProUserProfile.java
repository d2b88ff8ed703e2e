package mobi.zennora.toolboxlibrary.dal.jsonbean;

import com.google.gson.annotations.SerializedName;

/**
 * 个人信息
 */
public class AccountProtocol$ProUserProfile {
    /**
     * Same JSON fields as ShareProtocol$ProSharerInfo. Fields absent from the JSON stay 0 or null.
     */
    @SerializedName("uid") public long uid;
    @SerializedName("nick") public String nick;
    @SerializedName("avatar") public String avatar;
    @SerializedName("vip_type") public int vip_type;
    @SerializedName("vip_expiration") public int vip_expiration;
    @SerializedName("coin") public int coin;
    @SerializedName("reg_from") public int reg_from;
}
