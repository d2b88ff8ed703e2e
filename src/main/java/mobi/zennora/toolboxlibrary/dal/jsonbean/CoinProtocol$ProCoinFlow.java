package mobi.zennora.toolboxlibrary.dal.jsonbean;

import com.google.gson.annotations.SerializedName;

public class CoinProtocol$ProCoinFlow {
    @SerializedName("id") public long id;
    /**
     * uid is text here, while the other protocol classes hold it as a long.
     */
    @SerializedName("uid") public String uid;
    @SerializedName("timestamp") public long timestamp;
    @SerializedName("coin") public int coin;
    @SerializedName("reason") public int reason;
}
