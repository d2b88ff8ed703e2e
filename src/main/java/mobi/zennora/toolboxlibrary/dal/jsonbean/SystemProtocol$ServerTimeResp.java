package mobi.zennora.toolboxlibrary.dal.jsonbean;

import com.google.gson.annotations.SerializedName;

public class SystemProtocol$ServerTimeResp {
    /**
     * The boxed Long stays null when "time" is absent, so unboxing without a check throws.
     */
    @SerializedName("time") 
    public Long time;
}
