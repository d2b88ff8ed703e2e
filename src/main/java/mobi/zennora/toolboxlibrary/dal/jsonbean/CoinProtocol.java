/*
 * Gson-mapped classes for coin replies: the balance after a coin operation together with the
 * amount that operation produced, and one entry of a coin flow record.
 */
package mobi.zennora.toolboxlibrary.dal.jsonbean;

import com.google.gson.annotations.SerializedName;

/**
 * WIFI金币系统协议定义
 */
public class CoinProtocol {
    /**
     * 返回金币变化后总数和本次产生值
     */
    public static class CoinOperationResult {
        @SerializedName("total_coin") public int total_coin;

        @SerializedName("coin_offset")public int reward_coin;
    }

    public static class ProCoinFlow {
        @SerializedName("id") public long id;
        /**
         * uid is read as a String here, while the account and share classes read "uid" as a long.
         */
        @SerializedName("uid") public String uid;
        @SerializedName("timestamp") public long timestamp;
        @SerializedName("coin") public int coin;
        @SerializedName("reason") public int reason;
    }
}
