/*
 * Gson-mapped data classes for account replies: a login result carrying identity and token, a user
 * profile, and the coin figures returned when sharing stops. Each field's JSON key comes from its
 * @SerializedName, so a Java name can differ from its key, as when action is filled from
 * "coin_offset".
 */
package mobi.zennora.toolboxlibrary.dal.jsonbean;

import com.google.gson.annotations.SerializedName;

/**
 * 账户系统协议定义
 */
public class AccountProtocol {
    /**
     * 用户登陆的返回结果
     */
    public static class ProLoginResult 
    {
        @SerializedName("uid") public long uid;

        @SerializedName("id") public String id;

        @SerializedName("token") public String token;

        @Override
        public String toString() {
            // Joins id, uid and token with commas and prints a null string as empty, e.g. id "a",
            // uid 7 and token null give "a,7,".
            return (id == null ? "" : id) + "," + uid + "," + (token == null ? "": token);
        }
    }

    /**
     * 个人信息
     */
    public static class ProUserProfile {
        /**
         * Same JSON fields as ShareProtocol.ProSharerInfo. Fields absent from the JSON stay 0 or null.
         */
        @SerializedName("uid") public long uid;
        @SerializedName("nick") public String nick;
        @SerializedName("avatar") public String avatar;
        @SerializedName("vip_type") public int vip_type;
        @SerializedName("vip_expiration") public int vip_expiration;
        @SerializedName("coin") public int coin;
        @SerializedName("reg_from") public int reg_from;
    }

    public static class ProUserStopShare {
        /**
         * The "coin_offset" key lands in a String here, while CoinProtocol reads the same key as
         * an int.
         */
        @SerializedName("coin_offset") public String action;
        @SerializedName("total_coin") public int totalcoin;
    }
}
