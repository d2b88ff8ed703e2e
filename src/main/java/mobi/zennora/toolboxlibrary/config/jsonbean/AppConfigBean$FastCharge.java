package mobi.zennora.toolboxlibrary.config.jsonbean;

import com.google.gson.annotations.SerializedName;

public class AppConfigBean$FastCharge {
    @SerializedName("defaultChecked")
    public boolean defaultChecked;

    @SerializedName("dialogInterval")
    public int[] dialogInterval;

    final AppConfigBean appConfig;
    public AppConfigBean$FastCharge(AppConfigBean appConfig) {
        this.appConfig = appConfig;
    }

    public boolean isDefaultChecked() {
        return defaultChecked;
    }

    public int[] getDialogInterval() {
        if (dialogInterval == null) {
            dialogInterval = new int[]{1, 3, 3, 3};
        }
        return dialogInterval;
    }
}
