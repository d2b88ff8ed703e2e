package mobi.zennora.toolboxlibrary.dal.jsonbean;

import com.google.gson.annotations.SerializedName;

public class SystemProtocol$HotWordsReq {
    /**
     * By default Gson leaves a null geo out of the JSON.
     */
    @SerializedName("geo")
    public String geo;
}
