package mobi.rendalia.defender.lib.config;

import com.google.gson.annotations.SerializedName;

public class GetDefenderConfig {

    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public GetDefenderConfig$Data data;


}
