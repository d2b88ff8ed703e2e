package mobi.zennora.toolboxlibrary.config.jsonbean;

import com.google.gson.annotations.SerializedName;

public class AppConfigBean$GoogleMap {
    @SerializedName("initcamerZoom")
    public int initcamerZoom;

    @SerializedName("maxcamerZoom")
    public int maxcamerZoom;

    @SerializedName("adposition")
    public int adposition;

    final AppConfigBean appConfig;
    public AppConfigBean$GoogleMap(AppConfigBean appConfig) {
        this.appConfig = appConfig;
    }

    public int getAdposition() {
        return adposition >= 1 ? adposition : 1;
    }

    public int getInitcamerZoom() {
        return initcamerZoom < 1 ? 16 : initcamerZoom;
    }

    public int getMaxcamerZoom() {
        return maxcamerZoom < 1 ? 12 : maxcamerZoom;
    }
}
