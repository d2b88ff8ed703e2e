package mobi.zennora.toolboxlibrary.dal.jsonbean;

import com.google.gson.annotations.SerializedName;

public class SystemProtocol$SplashImageReq {
    /**
     * The field screenWidth is written as JSON "screen_width".
     */
    @SerializedName("screen_width")
    public int screenWidth;
}
