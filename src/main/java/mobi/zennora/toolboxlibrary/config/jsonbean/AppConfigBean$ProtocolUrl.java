package mobi.zennora.toolboxlibrary.config.jsonbean;

import com.google.gson.annotations.SerializedName;

public class AppConfigBean$ProtocolUrl {
    @SerializedName("promoteConfig")
    public String promoteConfig;
    @SerializedName("downloadConfig")
    public String downloadConfig;

    @SerializedName("stopShareWifi")
    public String stopShareWifi;
    @SerializedName("userAgreement")
    public String userAgreement;
    @SerializedName("serverTime")
    public String serverTime;
    @SerializedName("login")
    public String login;
    @SerializedName("feedback")
    public String feedback;
    @SerializedName("about")
    public String about;
    @SerializedName("versionCheck")
    public String versionCheck;
    @SerializedName("splashImage")
    public String splashImage;
    @SerializedName("wifiInfo")
    public String wifiInfo;
    @SerializedName("configPath")
    public String configPath;
    @SerializedName("wifiLocation")
    public String wifiLocation;
    @SerializedName("mapWifiLocation")
    public String mapWifiLocation;
    @SerializedName("mapWifiPwd")
    public String mapWifiPwd;
    @SerializedName("wifiShare")
    public String wifiShare;
    @SerializedName("report")
    public String report;


    @SerializedName("hotWords")
    public String hotWords;

    @SerializedName("wifiInfoWid")
    public String wifiInfoWid;

    @SerializedName("offlineDataVersionCode")
    public String offlineDataVersionCode;

    @SerializedName("getGeoHash")
    public String getGeoHash;

    final AppConfigBean appConfig;
    public AppConfigBean$ProtocolUrl(AppConfigBean appConfig) {
        this.appConfig = appConfig;
    }

    public String getPromoteConfig() {
        return promoteConfig == null ? "http://cf.configserver.example/p/config" : promoteConfig;
    }

    public String getDownloadConfig() {
        return downloadConfig == null ? "http://cf.configserver.example/m/config" : downloadConfig;
    }

    public String getStopShareWifi() {
        return stopShareWifi == null ? "http://hk.api.configserver.example/v/s" : stopShareWifi;
    }

    public String getUserAgreement() {
        return userAgreement == null ? "http://hk.api.configserver.example/v/a" : userAgreement;
    }

    public String getServerTime() {
        return serverTime == null ? "http://hk.api.configserver.example/p/t" : serverTime;
    }

    public String getLogin() {
        return login == null ? "http://hk.api.configserver.example/u/i" : login;
    }

    public String getUrlConfig(String configName, int fileVersion) {
        String url = getConfigPath() + "?type=app&file_ver=";
        url += fileVersion;
        return url;
    }

    public String getConfigPath() {
        return configPath == null ? "http://hk.api.configserver.example/u/gc" : configPath;
    }

    public String getFeedback() {
        return feedback == null ? "http://hk.api.configserver.example/f/r" : feedback;
    }

    public String getAbout() {
        return about == null ? "http://hk.api.configserver.example/v/t" : about;
    }

    public String getVersionCheck() {
        return versionCheck == null ? "http://hk.api.configserver.example/v/u" : versionCheck;
    }

    public String getSplashImage() {
        return splashImage == null ? "http://hk.api.configserver.example/i/g" : splashImage;
    }

    public String getWifiInfo() {
        return wifiInfo == null ? "http://hk.api.configserver.example/p/p" : wifiInfo;
    }

    public String getWifiLocation() {
        return wifiLocation == null ? "http://hk.api.configserver.example/p/l" : wifiLocation;
    }

    public String getMapWifiLocation() {
        return mapWifiLocation == null ? "http://hk.api.configserver.example/p/m" : mapWifiLocation;
    }

    public String getMapWifiPwd() {
        return mapWifiPwd == null ? "http://hk.api.configserver.example/p/mp" : mapWifiPwd;
    }

    public String getWifiShare() {
        return wifiShare == null ? "http://hk.api.configserver.example/p/s" : wifiShare;
    }

    public String getReport() {
        return report == null ? "http://hk.api.configserver.example/r/c" : report;
    }

    public String getHotWords() {
        return hotWords == null ? "http://hk.api.configserver.example/s/g" : hotWords;
    }

    public String getWifiInfoWid() {
        return wifiInfoWid == null ? "http://hk.api.configserver.example/p/at" : wifiInfoWid;
    }

    public String getOfflineDataVersionCode() {
        return offlineDataVersionCode == null ? "http://hk.api.configserver.example/ap/mapConfig" : offlineDataVersionCode;
    }

    public String getGeoHash() {
        return getGeoHash == null ? "http://hk.api.configserver.example/p/go" : getGeoHash;
    }
}
