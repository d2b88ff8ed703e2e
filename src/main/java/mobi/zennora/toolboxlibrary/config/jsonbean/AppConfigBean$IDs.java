package mobi.zennora.toolboxlibrary.config.jsonbean;

import com.google.gson.annotations.SerializedName;

public class AppConfigBean$IDs {
    @SerializedName("yahooId")
    public String yahooId;

    final AppConfigBean appConfig;
    public AppConfigBean$IDs(AppConfigBean appConfig) {
        this.appConfig = appConfig;
    }

    public String getYahooId() {
        return yahooId == null ? "YOUR_YAHOO_ID" : yahooId;
    }

}
