package mobi.zennora.toolboxlibrary.config.jsonbean;

import com.google.gson.annotations.SerializedName;

public class AppConfigBean$TbSwitch {
    @SerializedName("newsEnable")
    public boolean newsEnable;

    @SerializedName("floatingWinEnable")
    public boolean floatingWinEnable;

    @SerializedName("downloadPasswordEnable")
    public boolean downloadPasswordEnable;

    @SerializedName("deviceManagerEnable")
    public boolean deviceManagerEnable;

    @SerializedName("desktopDialogEnable")
    public boolean desktopDialogEnable;

    @SerializedName("adMorePageEnable")
    public boolean adMorePageEnable;

    final AppConfigBean appConfig;
    public AppConfigBean$TbSwitch(AppConfigBean appConfig) {
        this.appConfig = appConfig;
    }
}
