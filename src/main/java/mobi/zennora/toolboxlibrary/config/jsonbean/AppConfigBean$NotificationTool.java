package mobi.zennora.toolboxlibrary.config.jsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppConfigBean$NotificationTool {
    @SerializedName("enable")
    public boolean enable;
    @SerializedName("index")
    public int index;
    @SerializedName("list")
    private List<String> list;

    final AppConfigBean appConfig;
    public AppConfigBean$NotificationTool(AppConfigBean appConfig) {
        this.appConfig = appConfig;
        enable = true;
        index = 0;
    }

    public List<String> getList() {
        return list;
    }

    public boolean isEnable() {
        return enable;
    }
}
