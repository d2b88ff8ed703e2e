package mobi.zennora.toolboxlibrary.config.jsonbean;

import com.google.gson.annotations.SerializedName;

public class AppConfigBean implements BaseConfigBean {
    @SerializedName("version")
    public int version = 1;

    @SerializedName("miniStoreVersion")
    public int miniStoreVersion = 1;

    @SerializedName("notificationTool")
    public AppConfigBean$NotificationTool notificationTool;

    @SerializedName("compositeDialog")
    public AppConfigBean$TCompositeDialog compositeDialog;

    @SerializedName("ids")
    public AppConfigBean$IDs ids;

    @SerializedName("consts")
    public AppConfigBean$Consts consts;
    @SerializedName("tbSwitch")
    public AppConfigBean$TbSwitch tbSwitch;
    @SerializedName("gray")
    public AppConfigBean$Gray gray;
    @SerializedName("finalUrl")
    public AppConfigBean$FinalUrl finalUrl;
    @SerializedName("cdnUrl")
    public AppConfigBean$CdnUrl cdnUrl;
    @SerializedName("googlemap")
    public AppConfigBean$GoogleMap googlemap;
    @SerializedName("coinUrl")
    public AppConfigBean$CoinUrl coinUrl;
    @SerializedName("protocolUrl")
    public AppConfigBean$ProtocolUrl protocolUrl;
    @SerializedName("interval")
    public AppConfigBean$Interval interval;

    @SerializedName("swiftCoin")
    public AppConfigBean$swiftCoin swiftCoin;
    @SerializedName("videoApp")
    public AppConfigBean$VideoApp videoApp;
    @SerializedName("fastCharge")
    public AppConfigBean$FastCharge fastCharge;

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public boolean isValid() {
        return finalUrl!=null && cdnUrl!=null && protocolUrl!=null;
    }

    public AppConfigBean$NotificationTool getNotificationTool() {
        if (notificationTool == null) {
            notificationTool = new AppConfigBean$NotificationTool(this);
        }
        return notificationTool;
    }

    public AppConfigBean$TCompositeDialog getCompositeDialog() {
        if (compositeDialog == null) {
            compositeDialog = new AppConfigBean$TCompositeDialog();
        }
        return compositeDialog;
    }

    public AppConfigBean$IDs getIds() {
        if (ids == null) {
            ids = new AppConfigBean$IDs(this);
        }
        return ids;
    }

    public AppConfigBean$Consts getConsts() {
        if (consts == null) {
            consts = new AppConfigBean$Consts(this);
        }
        return consts;
    }

    public AppConfigBean$TbSwitch getTbSwitch() {
        if (tbSwitch == null) {
            tbSwitch = new AppConfigBean$TbSwitch(this);
        }
        return tbSwitch;
    }

    public AppConfigBean$Gray getGray() {
        if (gray == null) {
            gray = new AppConfigBean$Gray(this);
        }
        return gray;
    }


    public AppConfigBean$FinalUrl getFinalUrl() {
        if (finalUrl == null) {
            finalUrl = new AppConfigBean$FinalUrl(this);
        }
        return finalUrl;
    }

    public AppConfigBean$CdnUrl getCdnUrl() {
        if (cdnUrl == null) {
            cdnUrl = new AppConfigBean$CdnUrl(this);
        }
        return cdnUrl;
    }

    public AppConfigBean$GoogleMap getGoogleMap() {
        if (googlemap == null) {
            googlemap = new AppConfigBean$GoogleMap(this);
        }
        return googlemap;
    }

    public AppConfigBean$CoinUrl getCoinUrl() {
        if (coinUrl == null) {
            coinUrl = new AppConfigBean$CoinUrl(this);
        }
        return coinUrl;
    }

    public AppConfigBean$ProtocolUrl getProtocolUrl() {
        if (protocolUrl == null) {
            protocolUrl = new AppConfigBean$ProtocolUrl(this);
        }
        return protocolUrl;
    }

    public AppConfigBean$Interval getInterval() {
        if (interval == null) {
            interval = new AppConfigBean$Interval(this);
        }
        return interval;
    }

    public AppConfigBean$swiftCoin getSwiftCoin() {
        if (swiftCoin == null) {
            swiftCoin = new AppConfigBean$swiftCoin(this);
        }
        return swiftCoin;
    }

    public AppConfigBean$VideoApp getVideoApp() {
        if (videoApp == null) {
            videoApp = new AppConfigBean$VideoApp(this);
        }
        return videoApp;
    }

    public AppConfigBean$FastCharge getFastCharge() {
        if (fastCharge==null){
            fastCharge = new AppConfigBean$FastCharge(this);
        }
        return fastCharge;
    }
}
