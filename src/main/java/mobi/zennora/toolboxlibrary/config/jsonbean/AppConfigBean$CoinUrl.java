package mobi.zennora.toolboxlibrary.config.jsonbean;

import com.google.gson.annotations.SerializedName;

public class AppConfigBean$CoinUrl {
    @SerializedName("wifiLogin")
    public String wifiLogin;

    @SerializedName("wifiBind")
    public String wifiBind;

    @SerializedName("userSet")
    public String userSet;

    @SerializedName("userGet")
    public String userGet;

    @SerializedName("coinHistory")
    public String coinHistory;

    @SerializedName("firstBoot")
    public String firstBoot;

    @SerializedName("reward")
    public String reward;

    @SerializedName("shareReport")
    public String shareReport;


    @SerializedName("sharehistory")
    public String sharehistory;

    @SerializedName("connected")
    public String connected;

    @SerializedName("wifiGet")
    public String wifiGet;

    @SerializedName("statistics")
    public String statistics;

    @SerializedName("stopSharing")
    public String stopSharing;

    @SerializedName("userGetBatch")
    public String userGetBatch;

    @SerializedName("complainSharing ")
    public String complainSharing;

    @SerializedName("explanation")
    public String explanation;

    @SerializedName("adClick")
    public String adClick;

    final AppConfigBean appConfig;
    public AppConfigBean$CoinUrl(AppConfigBean appConfig) {
        this.appConfig = appConfig;
    }

    public String getComplainSharing() {
        return complainSharing == null ? "http://coinapi.configserver.example//complain/uploadcomplain" : complainSharing;
    }

    public String getUserGetBatch() {
        return userGetBatch == null ? "http://coinapi.configserver.example//v1/wifi/userget/batch" : userGetBatch;
    }

    public String getStopSharing() {
        return stopSharing == null ? "http://coin.configserver.example//v1/wifi/stopsharing" : stopSharing;
    }


    public String getWifiLogin() {
        return wifiLogin == null ? "http://coin.configserver.example/v1/wifi/login" : wifiLogin;
    }

    public String getWifiBind() {
        return wifiBind == null ? "http://coin.configserver.example/v1/wifi/bind" : wifiBind;
    }

    public String getUserSet() {
        return userSet == null ? "http://coin.configserver.example/v1/wifi/userset" : userSet;
    }

    public String getUserGet() {
        return userGet == null ? "http://coin.configserver.example/v1/wifi/userget" : userGet;
    }

    public String getCoinHistory() {
        return coinHistory == null ? "http://coin.configserver.example/v1/wifi/coinhistory" : coinHistory;
    }

    public String getFirstBoot() {
        return firstBoot == null ? "http://coin.configserver.example/v1/wifi/firstboot" : firstBoot;
    }


    public String getReward() {
        return reward == null ? "http://coin.configserver.example/v1/wifi/reward" : reward;
    }


    public String getShareReport() {
        return shareReport == null ? "http://coin.configserver.example/v1/wifi/sharereport" : shareReport;
    }


    public String getSharehistory() {
        return sharehistory == null ? "http://coin.configserver.example/v1/wifi/sharehistory" : sharehistory;
    }

    public String getConnected() {
        return connected == null ? "http://coin.configserver.example/v1/wifi/connected" : connected;
    }

    public String getWifiGet() {
        return wifiGet == null ? "http://coin.configserver.example/v1/wifi/wifiget" : wifiGet;

    }

    public String getStatistics() {
        return statistics == null ? "http://coin.configserver.example/v1/wifi/statistics" : statistics;
    }


    public String getExplanation() {
        return explanation == null ? "http://hk.api.configserver.example/e/s" : explanation;
    }


    public String getAdClick() {
        return adClick == null ? "http://hk.api.configserver.example//v1/wifi/clickadincentive" : adClick;
    }

}
