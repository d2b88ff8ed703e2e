package mobi.rendalia.defender.lib.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetDefenderConfig$DefenderConfig {

    @SerializedName("defenderEnable")
    public boolean defenderEnable;
    @SerializedName("defenderNewsNum")
    public int defenderNewsNum;
    @SerializedName("defenderNewsUpdateTime")
    public long defenderNewsUpdateTime;

    @SerializedName("showDenfenderEvenIfAdEmpty")
    public boolean showDenfenderEvenIfAdEmpty;
    @SerializedName("adFirstShowFromTimes")
    public int adFirstShowFromTimes;
    @SerializedName("showDenfenderIntervalMillis")
    public long showDenfenderIntervalMillis;
    @SerializedName("showDenfenderMaxTimesPerDay")
    public int showDenfenderMaxTimesPerDay;

    @SerializedName("titleShow")
    public boolean titleShow;
    @SerializedName("iconShow")
    public boolean iconShow;
    @SerializedName("enforce_count")
    public int enforce_count;

    @SerializedName("priority_list")
    public List<String> priority_list;
}
