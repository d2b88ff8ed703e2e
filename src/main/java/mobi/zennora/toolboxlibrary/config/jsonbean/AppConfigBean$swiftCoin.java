package mobi.zennora.toolboxlibrary.config.jsonbean;

import com.google.gson.annotations.SerializedName;

public class AppConfigBean$swiftCoin {
    @SerializedName("everydayCoin")
    public int everydayCoin;

    @SerializedName("bindAccountCoin")
    public int bindAccountCoin;

    @SerializedName("inviteFriendCoin")
    public int inviteFriendCoin;

    final AppConfigBean appConfig;
    public AppConfigBean$swiftCoin(AppConfigBean appConfig) {
        this.appConfig = appConfig;
    }

    public int getEverydayCoin() {
        if (this.everydayCoin < 1) {
            this.everydayCoin = 1;
        }
        return everydayCoin;
    }

    public int getBindAccountCoin() {
        if (this.bindAccountCoin < 1) {
            this.bindAccountCoin = 10;
        }
        return bindAccountCoin;
    }

    public int getInviteFriendCoin() {
        if (this.inviteFriendCoin < 1) {
            this.inviteFriendCoin = 5;
        }
        return inviteFriendCoin;
    }
}
