package mobi.zennora.toolboxlibrary.config.jsonbean;

import com.google.gson.annotations.SerializedName;

public class AppConfigBean$Interval {
    @SerializedName("homeDialogShow")
    public int homeDialogShow;

    @SerializedName("gpScoreDialogShow")
    public int gpScoreDialogShow;

    @SerializedName("fbLikeDialogShow")
    public int fbLikeDialogShow;

    @SerializedName("deviceManagerDilaogFirstTime")
    public int deviceManagerDilaogFirstTime;

    @SerializedName("deviceManagerDilaog")
    public int deviceManagerDilaog;

    @SerializedName("wifiConnectCheck")
    public long wifiConnectCheck;

    @SerializedName("wifiUpload")
    public long wifiUpload;

    @SerializedName("wifiDownload")
    public long wifiDownload;

    @SerializedName("checkDBSpace")
    public long checkDBSpace;

    @SerializedName("checkConfig")
    public long checkConfig;

    @SerializedName("checkVersion")
    public long checkVersion;

    @SerializedName("uploadAp")
    public long uploadAp;

    @SerializedName("connectCountReport")
    public long connectCountReport;

    @SerializedName("downloadScannedAndDbAp")
    public long downloadScannedAndDbAp;

    @SerializedName("wifiShareTriggerTimeIntevalMillisecond")
    public long wifiShareTriggerTimeIntevalMillisecond;

    @SerializedName("wifiShareTriggerAIntevalCount")
    public long wifiShareTriggerAIntevalCount;

    @SerializedName("wifiShareTriggerBIntevalCount")
    public long wifiShareTriggerBIntevalCount;

    final AppConfigBean appConfig;
    public AppConfigBean$Interval(AppConfigBean appConfig) {
        this.appConfig = appConfig;
    }

    public long getWifiShareTriggerTimeIntevalMillisecond() {
        if (this.wifiShareTriggerTimeIntevalMillisecond < 3600000) {
            this.wifiShareTriggerTimeIntevalMillisecond = 3600000;
        }
        return wifiShareTriggerTimeIntevalMillisecond;
    }

    public long getWifiShareTriggerAIntevalCount() {
        if (this.wifiShareTriggerAIntevalCount < 3) {
            this.wifiShareTriggerAIntevalCount = 3;
        }
        return wifiShareTriggerAIntevalCount;
    }


    public long getWifiShareTriggerBIntevalCount() {
        if (this.wifiShareTriggerBIntevalCount < 3) {
            this.wifiShareTriggerBIntevalCount = 3;
        }
        return wifiShareTriggerBIntevalCount;
    }


    public long getUploadAp() {
        if (this.uploadAp < 1800000) {
            this.uploadAp = 1800000;
        }
        return uploadAp;
    }

    public long getConnectCountReport() {
        if (this.connectCountReport < 1800000) {
            this.connectCountReport = 1800000;
        }
        return connectCountReport;
    }


    public long getDownloadScannedAndDbAp() {
        if (this.downloadScannedAndDbAp < 1800000) {
            this.downloadScannedAndDbAp = 1800000;
        }
        return downloadScannedAndDbAp;
    }


    public int getHomeDialogShow() {
        if (this.homeDialogShow < 3600000) {
            this.homeDialogShow = 3600000;
        }
        return homeDialogShow;
    }

    public int getGpScoreDialogShow() {
        if (this.gpScoreDialogShow < 3600000) {
            this.gpScoreDialogShow = 3600000;
        }
        return gpScoreDialogShow;
    }

    public int getFbLikeDialogShow() {
        if (this.fbLikeDialogShow < 3600000) {
            this.fbLikeDialogShow = 3600000;
        }
        return fbLikeDialogShow;
    }

    public int getDeviceManagerDilaogFirstTime() {
        if (this.deviceManagerDilaogFirstTime < 3600000) {
            this.deviceManagerDilaogFirstTime = 3600000;
        }
        return deviceManagerDilaogFirstTime;
    }

    public int getDeviceManagerDilaog() {
        if (this.deviceManagerDilaog < 3600000) {
            this.deviceManagerDilaog = 3600000;
        }
        return deviceManagerDilaog;
    }

    public long getWifiConnectCheck() {
        if (this.wifiConnectCheck == 0) {
            this.wifiConnectCheck = 12 * 3600000;
        }
        return wifiConnectCheck;
    }

    public long getWifiUpload() {
        if (this.wifiUpload == 0) {
            this.wifiUpload = 6 * 3600000;
        }
        return wifiUpload;
    }

    public long getWifiDownload() {
        if (this.wifiDownload == 0) {
            this.wifiDownload = 3600000 * 6;
        }
        return wifiDownload;
    }

    public long getCheckDBSpace() {
        if (this.checkDBSpace == 0) {
            this.checkDBSpace = 24 * 5 * 3600000L;
        }
        return checkDBSpace;
    }

    public long getCheckConfig() {
        if (this.checkConfig == 0) {
            this.checkConfig = 6 * 3600000L;
        }
        return checkConfig;
    }

    public long getCheckVersion() {
        if (this.checkVersion == 0) {
            this.checkVersion = 3600000L * 6L;
        }
        return checkVersion;
    }
}
