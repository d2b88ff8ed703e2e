package mobi.zennora.toolboxlibrary.dal.jsonbean;

import com.google.gson.annotations.SerializedName;

/**
 * 返回金币变化后总数和本次产生值
 */
public class CoinProtocol$CoinOperationResult {
    @SerializedName("total_coin") public int total_coin;

    /**
     * JSON "coin_offset" maps to reward_coin, the coins this operation produced.
     */
    @SerializedName("coin_offset")public int reward_coin;
}
