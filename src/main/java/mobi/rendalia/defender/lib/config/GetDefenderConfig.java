/*
 * Gson model of the config response: a status code, a message, and a data object wrapping the
 * defender settings. Each field is bound to the JSON key in its @SerializedName, so renaming a
 * Java field does not change the key it reads. Keys missing from the JSON leave the Java defaults
 * of 0, false or null.
 */
package mobi.rendalia.defender.lib.config;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class GetDefenderConfig {

    /**
     * GetConfigTask treats only 0 as success.
     */
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public Data data;

    public static class Data {

        /**
         * Read from the JSON key defender; null when that key is absent.
         */
        @SerializedName("defender")
        public GetDefenderConfig.DefenderConfig defenderConfig;
    }

    public static class DefenderConfig {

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
}
