package mobi.zennora.toolboxlibrary.dal.jsonbean;

import com.google.gson.annotations.SerializedName;

public class AccountProtocol$ProUserStopShare {
    /**
     * The JSON "coin_offset" value is kept as text in a field named action.
     */
    @SerializedName("coin_offset") public String action;
    @SerializedName("total_coin") public int totalcoin;
}
