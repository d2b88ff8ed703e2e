package mobi.zennora.toolboxlibrary.config.jsonbean;

import com.google.gson.annotations.SerializedName;

public class AppConfigBean$CdnUrl {
    @SerializedName("testWlan")
    public String testWlan;
    @SerializedName("testSpeed")
    public String testSpeed;
    @SerializedName("dialogShareImage")
    public String dialogShareImage;
    @SerializedName("signalShareImage")
    public String signalShareImage;
    @SerializedName("inviteImage")
    public String inviteImage;
    @SerializedName("inviteAllImage")
    public String inviteAllImage;

    final AppConfigBean appConfig;

    public AppConfigBean$CdnUrl(AppConfigBean appConfig) {
        this.appConfig = appConfig;
    }

    public String getTestWlan() {
        return testWlan == null ? "http://cdn.configserver.example/statics/test_sucess.html" : testWlan;
    }

    public String getTestSpeed() {
        return testSpeed == null ? "http://cdn.configserver.example/statics/4dd15a5bb9dcb465f1f8e0067a93b0e6_2560x1600.jpg" : testSpeed;
    }

    public String getDialogShareImage() {
        return dialogShareImage == null ? "http://cdn.configserver.example/images/invite/Shared_Facebook_Dialog.jpg" : dialogShareImage;
    }

    public String getSignalShareImage() {
        return signalShareImage == null ? "http://cdn.configserver.example/images/invite/shared_signal.png" : signalShareImage;
    }

    public String getInviteImage() {
        return inviteImage == null ? "http://cdn.configserver.example/images/invite/Invite_Friends_2.jpg" : inviteImage;
    }

    public String getInviteAllImage() {
        return inviteAllImage == null ? "http://cdn.configserver.example/images/invite/app_invite.png" : inviteAllImage;
    }

}
