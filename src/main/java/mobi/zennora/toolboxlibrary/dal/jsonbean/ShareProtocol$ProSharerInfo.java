package mobi.zennora.toolboxlibrary.dal.jsonbean;

import com.google.gson.annotations.SerializedName;

/**
 * 分享者信息结构定义
 */
public class ShareProtocol$ProSharerInfo {
    /**
     * Same field set as AccountProtocol$ProUserProfile, so one JSON object fits either class.
     */
    @SerializedName("uid") public long uid;

    @SerializedName("nick") public String nick;

    @SerializedName("avatar") public String avatar;

    @SerializedName("vip_type") public int vip_type;

    @SerializedName("vip_expiration") public int vip_expiration;

    @SerializedName("coin") public int coin;

    @SerializedName("reg_from") public int reg_from;
}
