package mobi.rendalia.defender.lib.config;

import com.google.gson.annotations.SerializedName;

public class GetDefenderConfig$Data {

    @SerializedName("defender")
    public GetDefenderConfig$DefenderConfig defenderConfig;
}
