/*
 * Holds the application's remote configuration as a Gson-mapped bean, with one nested section
 * object per JSON key. Callers reach each section through a getter that creates and stores an
 * empty section when the key was absent, so a section is never null once its getter has run. The
 * section getters then supply fixed fallbacks for missing strings, clamp or default numeric
 * values, and for most URL sections pass the result through onServer so one system property can
 * move every request onto another host. Many getters write their defaults back into the public
 * fields, so reading a field directly before and after a getter call can give different values.
 */
package mobi.zennora.toolboxlibrary.config.jsonbean;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.ArrayList;

public class AppConfigBean implements BaseConfigBean {
    /** A server URL with its host put onto the server the system property "app.server" names, when it is set. */
    static String onServer(String url) {
        String server = System.getProperty("app.server");
        return server == null || url == null ? url : url.replaceFirst("^https?://[^/]+", server);
    }

    /**
     * Gson builds this class through its implicit no-argument constructor, so the initializer runs
     * first and version stays 1 when the JSON has no "version" key.
     */
    @SerializedName("version")
    public int version = 1;

    @SerializedName("miniStoreVersion")
    public int miniStoreVersion = 1;

    /**
     * Each section field is null after parsing when its key is missing from the JSON, so callers
     * should go through the matching getter instead of the field.
     */
    @SerializedName("notificationTool")
    public NotificationTool notificationTool;

    @SerializedName("compositeDialog")
    public TCompositeDialog compositeDialog;

    @SerializedName("ids")
    public IDs ids;

    @SerializedName("consts")
    public Consts consts;
    @SerializedName("tbSwitch")
    public TbSwitch tbSwitch;
    @SerializedName("gray")
    public Gray gray;
    @SerializedName("finalUrl")
    public FinalUrl finalUrl;
    @SerializedName("cdnUrl")
    public CdnUrl cdnUrl;
    @SerializedName("googlemap")
    public GoogleMap googlemap;
    @SerializedName("coinUrl")
    public CoinUrl coinUrl;
    @SerializedName("protocolUrl")
    public ProtocolUrl protocolUrl;
    @SerializedName("interval")
    public Interval interval;

    @SerializedName("swiftCoin")
    public swiftCoin swiftCoin;
    @SerializedName("videoApp")
    public VideoApp videoApp;
    @SerializedName("fastCharge")
    public FastCharge fastCharge;

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public boolean isValid() {
        // Only checks that the three URL sections exist; their contents are not inspected. The
        // matching getters fill these fields on first call, so calling getFinalUrl, getCdnUrl and
        // getProtocolUrl before this method makes it return true even when the JSON lacked all
        // three keys.
        return finalUrl!=null && cdnUrl!=null && protocolUrl!=null;
    }

    /**
     * Creates the section on first call and stores it in the field, so every later call and any
     * direct field read see the same object; the constructor here also turns notifications on by
     * default. The other section getters below follow the same pattern.
     */
    public NotificationTool getNotificationTool() {
        if (notificationTool == null) {
            notificationTool = new NotificationTool(this);
        }
        return notificationTool;
    }

    /**
     * Unlike the other sections, this one is built without a reference to the owning bean, since
     * its class has no such constructor.
     */
    public TCompositeDialog getCompositeDialog() {
        if (compositeDialog == null) {
            compositeDialog = new TCompositeDialog();
        }
        return compositeDialog;
    }

    public IDs getIds() {
        if (ids == null) {
            ids = new IDs(this);
        }
        return ids;
    }

    public Consts getConsts() {
        if (consts == null) {
            consts = new Consts(this);
        }
        return consts;
    }

    public TbSwitch getTbSwitch() {
        if (tbSwitch == null) {
            tbSwitch = new TbSwitch(this);
        }
        return tbSwitch;
    }

    public Gray getGray() {
        if (gray == null) {
            gray = new Gray(this);
        }
        return gray;
    }


    public FinalUrl getFinalUrl() {
        if (finalUrl == null) {
            finalUrl = new FinalUrl(this);
        }
        return finalUrl;
    }

    public CdnUrl getCdnUrl() {
        if (cdnUrl == null) {
            cdnUrl = new CdnUrl(this);
        }
        return cdnUrl;
    }

    public GoogleMap getGoogleMap() {
        if (googlemap == null) {
            googlemap = new GoogleMap(this);
        }
        return googlemap;
    }

    public CoinUrl getCoinUrl() {
        if (coinUrl == null) {
            coinUrl = new CoinUrl(this);
        }
        return coinUrl;
    }

    public ProtocolUrl getProtocolUrl() {
        if (protocolUrl == null) {
            protocolUrl = new ProtocolUrl(this);
        }
        return protocolUrl;
    }

    public Interval getInterval() {
        if (interval == null) {
            interval = new Interval(this);
        }
        return interval;
    }

    public swiftCoin getSwiftCoin() {
        if (swiftCoin == null) {
            swiftCoin = new swiftCoin(this);
        }
        return swiftCoin;
    }

    public VideoApp getVideoApp() {
        if (videoApp == null) {
            videoApp = new VideoApp(this);
        }
        return videoApp;
    }

    public FastCharge getFastCharge() {
        if (fastCharge==null){
            fastCharge = new FastCharge(this);
        }
        return fastCharge;
    }

    /**
     * Each getter uses the parsed URL when present and a fixed fallback otherwise, and both cases
     * pass through onServer, so a value supplied in the JSON is also rewritten when "app.server"
     * is set.
     */
    public static class CdnUrl {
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

        /**
         * Owning bean, set when one of AppConfigBean's getters creates this section.
         */
        final AppConfigBean appConfig;

        public CdnUrl(AppConfigBean appConfig) {
            this.appConfig = appConfig;
        }

        public String getTestWlan() {
            return onServer(testWlan == null ? "http://cdn.configserver.example/statics/test_sucess.html" : testWlan);
        }

        public String getTestSpeed() {
            return onServer(testSpeed == null ? "http://cdn.configserver.example/statics/4dd15a5bb9dcb465f1f8e0067a93b0e6_2560x1600.jpg" : testSpeed);
        }

        public String getDialogShareImage() {
            return onServer(dialogShareImage == null ? "http://cdn.configserver.example/images/invite/Shared_Facebook_Dialog.jpg" : dialogShareImage);
        }

        public String getSignalShareImage() {
            return onServer(signalShareImage == null ? "http://cdn.configserver.example/images/invite/shared_signal.png" : signalShareImage);
        }

        public String getInviteImage() {
            return onServer(inviteImage == null ? "http://cdn.configserver.example/images/invite/Invite_Friends_2.jpg" : inviteImage);
        }

        public String getInviteAllImage() {
            return onServer(inviteAllImage == null ? "http://cdn.configserver.example/images/invite/app_invite.png" : inviteAllImage);
        }

    }

    /**
     * The fallbacks here point at more than one host, but every getter ends in onServer, so once
     * "app.server" is set all of these requests converge on the single server it names while
     * keeping their own paths.
     */
    public static class CoinUrl {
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

        @SerializedName("complainSharing")
        public String complainSharing;

        @SerializedName("explanation")
        public String explanation;

        @SerializedName("adClick")
        public String adClick;

        /**
         * Owning bean, set when getCoinUrl creates this section.
         */
        final AppConfigBean appConfig;
        public CoinUrl(AppConfigBean appConfig) {
            this.appConfig = appConfig;
        }

        public String getComplainSharing() {
            return onServer(complainSharing == null ? "http://coinapi.configserver.example/complain/uploadcomplain" : complainSharing);
        }

        public String getUserGetBatch() {
            return onServer(userGetBatch == null ? "http://coinapi.configserver.example/v1/wifi/userget/batch" : userGetBatch);
        }

        public String getStopSharing() {
            return onServer(stopSharing == null ? "http://coin.configserver.example/v1/wifi/stopsharing" : stopSharing);
        }


        public String getWifiLogin() {
            return onServer(wifiLogin == null ? "http://coin.configserver.example/v1/wifi/login" : wifiLogin);
        }

        public String getWifiBind() {
            return onServer(wifiBind == null ? "http://coin.configserver.example/v1/wifi/bind" : wifiBind);
        }

        public String getUserSet() {
            return onServer(userSet == null ? "http://coin.configserver.example/v1/wifi/userset" : userSet);
        }

        public String getUserGet() {
            return onServer(userGet == null ? "http://coin.configserver.example/v1/wifi/userget" : userGet);
        }

        public String getCoinHistory() {
            return onServer(coinHistory == null ? "http://coin.configserver.example/v1/wifi/coinhistory" : coinHistory);
        }

        public String getFirstBoot() {
            return onServer(firstBoot == null ? "http://coin.configserver.example/v1/wifi/firstboot" : firstBoot);
        }


        public String getReward() {
            return onServer(reward == null ? "http://coin.configserver.example/v1/wifi/reward" : reward);
        }


        public String getShareReport() {
            return onServer(shareReport == null ? "http://coin.configserver.example/v1/wifi/sharereport" : shareReport);
        }


        public String getSharehistory() {
            return onServer(sharehistory == null ? "http://coin.configserver.example/v1/wifi/sharehistory" : sharehistory);
        }

        public String getConnected() {
            return onServer(connected == null ? "http://coin.configserver.example/v1/wifi/connected" : connected);
        }

        public String getWifiGet() {
            return onServer(wifiGet == null ? "http://coin.configserver.example/v1/wifi/wifiget" : wifiGet);

        }

        public String getStatistics() {
            return onServer(statistics == null ? "http://coin.configserver.example/v1/wifi/statistics" : statistics);
        }


        public String getExplanation() {
            // The fallback sits on a different host from the other coin endpoints; it is still
            // rewritten by onServer like the rest.
            return onServer(explanation == null ? "http://hk.api.configserver.example/e/s" : explanation);
        }


        public String getAdClick() {
            return onServer(adClick == null ? "http://hk.api.configserver.example/v1/wifi/clickadincentive" : adClick);
        }

    }

    /**
     * Both getters clamp out-of-range values to 10 and store the result, so the public field holds
     * the clamped value after the first call.
     */
    public static class Consts {
        @SerializedName("testSpeedThreadNumber")
        public int testSpeedThreadNumber;

        @SerializedName("samplingRate")
        public int samplingRate;

        final AppConfigBean appConfig;
        public Consts(AppConfigBean appConfig) {
            this.appConfig = appConfig;
        }

        public int getTestSpeedThreadNumber() {
            // Accepts 3 through 15 inclusive: 3 and 15 are kept, while 2, 16, and 0 from a missing
            // key all become 10.
            if (testSpeedThreadNumber < 3 || testSpeedThreadNumber > 15) {
                testSpeedThreadNumber = 10;
            }
            return testSpeedThreadNumber;
        }

        public int getSamplingRate() {
            // Accepts 1 through 100 inclusive: 0 from a missing key, negatives and 101 all become
            // 10, while 100 is kept.
            if (samplingRate <= 0 || samplingRate > 100) {
                samplingRate = 10;
            }
            return samplingRate;
        }
    }

    /**
     * defaultChecked is false when the JSON omits it, since nothing here sets another default.
     */
    public static class FastCharge {
        @SerializedName("defaultChecked")
        public boolean defaultChecked;

        @SerializedName("dialogInterval")
        public int[] dialogInterval;

        final AppConfigBean appConfig;
        public FastCharge(AppConfigBean appConfig) {
            this.appConfig = appConfig;
        }

        public boolean isDefaultChecked() {
            return defaultChecked;
        }

        public int[] getDialogInterval() {
            // The fallback array is created once and stored, and the method returns the stored
            // array itself, so changes a caller makes to its elements are seen by every later
            // caller.
            if (dialogInterval == null) {
                dialogInterval = new int[]{1, 3, 3, 3};
            }
            return dialogInterval;
        }
    }

    /**
     * These getters do not call onServer, so "app.server" has no effect on any URL in this
     * section.
     */
    public static class FinalUrl {
        @SerializedName("news")
        public String news;
        @SerializedName("wifiFinder")
        public String wifiFinder;

        @SerializedName("facebookMainPage")
        public String facebookMainPage;

        @SerializedName("facebookAppPage")
        public String facebookAppPage;

        @SerializedName("facebookAppLink")
        public String facebookAppLink;

        @SerializedName("miniStore")
        public String miniStore;

        final AppConfigBean appConfig;

        public FinalUrl(AppConfigBean appConfig) {
            this.appConfig = appConfig;
        }

        public String getFacebookMainPage() {
            return facebookMainPage == null ? "https://www.facebook.com/pages/Example-Page/100000000000001?fref=ts" : facebookMainPage;
        }

        public String getFacebookAppPage() {
            return facebookAppPage == null ? "fb://page/100000000000001?fref=ts" : facebookAppPage;
        }

        public String getFacebookAppLink() {
            // Has no fallback, so it returns null when the JSON omits the key.
            return facebookAppLink;
        }

        public String getUrlWifiFinder(double lat, double lon) {
            // Appends coordinates as query parameters using Java's default double formatting: lat
            // 1.5 and lon -2.0 give "<wifiFinder>?lat=1.5&lon=-2.0", and very small or large
            // values print in exponent form, as Double.toString does.
            String WIFI_FINDER_URL = getWifiFinder();
            WIFI_FINDER_URL += "?lat=" + lat;
            WIFI_FINDER_URL += "&lon=" + lon;
            return WIFI_FINDER_URL;
        }

        public String getWifiFinder() {
            return wifiFinder == null ? "http://app4.jiwire.com/android/app_query.php" : wifiFinder;
        }

        public String getNews() {
            return news == null ? "http://news.yahoo.com/" : news;
        }

        public String getMiniStore() {
            // Has no fallback, so it returns null when the JSON omits the key.
            return miniStore;
        }
    }

    /**
     * These getters substitute defaults without writing them back, so the public fields keep their
     * parsed values.
     */
    public static class GoogleMap {
        @SerializedName("initcamerZoom")
        public int initcamerZoom;

        @SerializedName("maxcamerZoom")
        public int maxcamerZoom;

        @SerializedName("adposition")
        public int adposition;

        final AppConfigBean appConfig;
        public GoogleMap(AppConfigBean appConfig) {
            this.appConfig = appConfig;
        }

        public int getAdposition() {
            // Any value below 1, including 0 from a missing key, reads as 1; 1 and above pass
            // through.
            return adposition >= 1 ? adposition : 1;
        }

        public int getInitcamerZoom() {
            // Values below 1 read as 16; since the max-zoom fallback is 12, a bean lacking both
            // keys reports an initial zoom above its maximum.
            return initcamerZoom < 1 ? 16 : initcamerZoom;
        }

        public int getMaxcamerZoom() {
            return maxcamerZoom < 1 ? 12 : maxcamerZoom;
        }
    }

    /**
     * Carries only the back-reference to the owning bean and reads no keys from the JSON.
     */
    public static class Gray {
        final AppConfigBean appConfig;
        public Gray(AppConfigBean appConfig) {
            this.appConfig = appConfig;
        }
    }

    public static class IDs {
        @SerializedName("yahooId")
        public String yahooId;

        final AppConfigBean appConfig;
        public IDs(AppConfigBean appConfig) {
            this.appConfig = appConfig;
        }

        public String getYahooId() {
            // Returns a fixed string when the key is absent; it is not passed through onServer
            // since it is not a URL.
            return yahooId == null ? "YOUR_YAHOO_ID" : yahooId;
        }

    }

    /**
     * Two kinds of rule apply here: some getters raise values below a floor up to that floor, and
     * others replace only an exact 0 with a default; in both cases the adjusted value is stored
     * back into the public field.
     */
    public static class Interval {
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
        public Interval(AppConfigBean appConfig) {
            this.appConfig = appConfig;
        }

        public long getWifiShareTriggerTimeIntevalMillisecond() {
            // Any value below 3600000, including 0 from a missing key, is raised to 3600000;
            // larger values such as 7200000 are kept.
            if (this.wifiShareTriggerTimeIntevalMillisecond < 3600000) {
                this.wifiShareTriggerTimeIntevalMillisecond = 3600000;
            }
            return wifiShareTriggerTimeIntevalMillisecond;
        }

        public long getWifiShareTriggerAIntevalCount() {
            // Counts below 3, including 0 and negatives, are raised to 3; the B count below uses
            // the same rule.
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
            // The same 1800000 floor applies to connectCountReport and downloadScannedAndDbAp
            // below.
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
            // The five dialog fields are ints, and each is raised to at least 3600000, which is
            // well within int range.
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
            // Only an exact 0 gets the default of 43200000; a negative value from the JSON passes
            // through unchanged, unlike the floored getters above. The next five getters follow
            // the same zero-only rule.
            if (this.wifiConnectCheck == 0) {
                this.wifiConnectCheck = 12 * 3600000;
            }
            return wifiConnectCheck;
        }

        public long getWifiUpload() {
            if (this.wifiUpload == 0) {
                // 6 * 3600000 is 21600000, computed in int arithmetic and widened to long on
                // assignment.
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
                // 24 * 5 * 3600000L is 432000000; the long literal makes the product long, though
                // it would also fit in an int.
                this.checkDBSpace = 24 * 5 * 3600000L;
            }
            return checkDBSpace;
        }

        public long getCheckConfig() {
            if (this.checkConfig == 0) {
                // Default of 21600000 when the key is absent or explicitly 0.
                this.checkConfig = 6 * 3600000L;
            }
            return checkConfig;
        }

        public long getCheckVersion() {
            if (this.checkVersion == 0) {
                // Default of 21600000 when the key is absent or explicitly 0, the same as
                // checkConfig.
                this.checkVersion = 3600000L * 6L;
            }
            return checkVersion;
        }
    }

    /**
     * The constructor sets enable to true and index to 0, so a section created by
     * getNotificationTool starts enabled, while JSON that supplies this section sets these fields
     * from its own keys.
     */
    public static class NotificationTool {
        @SerializedName("enable")
        public boolean enable;
        @SerializedName("index")
        public int index;
        @SerializedName("list")
        private List<String> list;

        final AppConfigBean appConfig;
        public NotificationTool(AppConfigBean appConfig) {
            this.appConfig = appConfig;
            enable = true;
            index = 0;
        }

        public List<String> getList() {
            // Returns the stored list as is, which is null when the JSON has no list; there is no
            // fallback.
            return list;
        }

        public boolean isEnable() {
            return enable;
        }
    }

    /**
     * Every URL getter here ends in onServer, so all endpoints in this section follow "app.server"
     * when it is set.
     */
    public static class ProtocolUrl {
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
        public ProtocolUrl(AppConfigBean appConfig) {
            this.appConfig = appConfig;
        }

        public String getPromoteConfig() {
            return onServer(promoteConfig == null ? "http://cf.configserver.example/p/config" : promoteConfig);
        }

        public String getDownloadConfig() {
            return onServer(downloadConfig == null ? "http://cf.configserver.example/m/config" : downloadConfig);
        }

        public String getStopShareWifi() {
            return onServer(stopShareWifi == null ? "http://hk.api.configserver.example/v/s" : stopShareWifi);
        }

        public String getUserAgreement() {
            return onServer(userAgreement == null ? "http://hk.api.configserver.example/v/a" : userAgreement);
        }

        public String getServerTime() {
            return onServer(serverTime == null ? "http://hk.api.configserver.example/p/t" : serverTime);
        }

        public String getLogin() {
            return onServer(login == null ? "http://hk.api.configserver.example/u/i" : login);
        }

        public String getUrlConfig(String configName, int fileVersion) {
            // Builds on getConfigPath, which already applied onServer: with no configPath key, no
            // "app.server" and fileVersion 7, the result is the configPath fallback followed by
            // "?type=app&file_ver=7".
            String url = getConfigPath() + "?type=app&file_ver=";
            url += fileVersion;
            return url;
        }

        public String getConfigPath() {
            return onServer(configPath == null ? "http://hk.api.configserver.example/u/gc" : configPath);
        }

        public String getFeedback() {
            return onServer(feedback == null ? "http://hk.api.configserver.example/f/r" : feedback);
        }

        public String getAbout() {
            return onServer(about == null ? "http://hk.api.configserver.example/v/t" : about);
        }

        public String getVersionCheck() {
            return onServer(versionCheck == null ? "http://hk.api.configserver.example/v/u" : versionCheck);
        }

        public String getSplashImage() {
            return onServer(splashImage == null ? "http://hk.api.configserver.example/i/g" : splashImage);
        }

        public String getWifiInfo() {
            return onServer(wifiInfo == null ? "http://hk.api.configserver.example/p/p" : wifiInfo);
        }

        public String getWifiLocation() {
            return onServer(wifiLocation == null ? "http://hk.api.configserver.example/p/l" : wifiLocation);
        }

        public String getMapWifiLocation() {
            return onServer(mapWifiLocation == null ? "http://hk.api.configserver.example/p/m" : mapWifiLocation);
        }

        public String getMapWifiPwd() {
            return onServer(mapWifiPwd == null ? "http://hk.api.configserver.example/p/mp" : mapWifiPwd);
        }

        public String getWifiShare() {
            return onServer(wifiShare == null ? "http://hk.api.configserver.example/p/s" : wifiShare);
        }

        public String getReport() {
            return onServer(report == null ? "http://hk.api.configserver.example/r/c" : report);
        }

        public String getHotWords() {
            return onServer(hotWords == null ? "http://hk.api.configserver.example/s/g" : hotWords);
        }

        public String getWifiInfoWid() {
            return onServer(wifiInfoWid == null ? "http://hk.api.configserver.example/p/at" : wifiInfoWid);
        }

        public String getOfflineDataVersionCode() {
            return onServer(offlineDataVersionCode == null ? "http://hk.api.configserver.example/ap/mapConfig" : offlineDataVersionCode);
        }

        public String getGeoHash() {
            return onServer(getGeoHash == null ? "http://hk.api.configserver.example/p/go" : getGeoHash);
        }
    }

    /**
     * The field has no SerializedName, so Gson matches it by its own name "dialogInterval". The
     * class has no back-reference, so getCompositeDialog builds it with the no-argument
     * constructor.
     */
    public static class TCompositeDialog {
        private int[] dialogInterval;

        public int[] getDialogInterval() {
            // The fallback array is stored and the same array is returned each time, so changes to
            // its elements persist for later callers.
            if (dialogInterval==null){
                dialogInterval = new int[]{1,2,4,10};
            }
            return dialogInterval;
        }
    }

    /**
     * Every flag is false unless the JSON sets it true, as nothing here supplies other defaults.
     */
    public static class TbSwitch {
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
        public TbSwitch(AppConfigBean appConfig) {
            this.appConfig = appConfig;
        }
    }

    public static class VideoApp {
        @SerializedName("list")
        public List<String> list;

        /**
         * Owning bean, set when getVideoApp creates this section.
         */
        final AppConfigBean appConfig;
        public VideoApp(AppConfigBean appConfig) {
            this.appConfig = appConfig;
        }

        public List<String> getList() {
            // When the key is absent, a fixed list of sixteen entries is built once and stored.
            // The returned list is the stored object itself, so entries a caller adds or removes
            // remain for every later call.
            if (this.list == null) {
                this.list = new ArrayList<>();
                list.add("com.mxtech.videoplayer.ad");
                list.add("com.google.android.youtube");
                list.add("com.youku.phone");
                list.add("com.quvideo.xiaoying");
                list.add("org.videolan.vlc");
                list.add("com.zhiliaoapp.musically");
                list.add("com.mobilemotion.dubsmash");
                list.add("com.google.android.videos");
                list.add("org.xbmc.kodi");
                list.add("co.triller.droid");
                list.add("com.android.chrome");
                list.add("org.mozilla.firefox");
                list.add("mobi.mgeek.TunnyBrowser");
                list.add("com.opera.mini.native");
                list.add("com.opera.browser");
                list.add("com.UCMobile.intl");
            }
            return this.list;
        }


    }

    /**
     * Each getter replaces values below 1 with a fixed default and stores it; the defaults differ
     * per field, so a missing key does not simply become the floor.
     */
    public static class swiftCoin {
        @SerializedName("everydayCoin")
        public int everydayCoin;

        @SerializedName("bindAccountCoin")
        public int bindAccountCoin;

        @SerializedName("inviteFriendCoin")
        public int inviteFriendCoin;

        final AppConfigBean appConfig;
        public swiftCoin(AppConfigBean appConfig) {
            this.appConfig = appConfig;
        }

        public int getEverydayCoin() {
            // 0 or any negative becomes 1; 2 and above pass through.
            if (this.everydayCoin < 1) {
                this.everydayCoin = 1;
            }
            return everydayCoin;
        }

        public int getBindAccountCoin() {
            // 0 from a missing key becomes 10 rather than 1, while an explicit 1 is kept as 1.
            if (this.bindAccountCoin < 1) {
                this.bindAccountCoin = 10;
            }
            return bindAccountCoin;
        }

        public int getInviteFriendCoin() {
            // Values below 1 become 5; an explicit 1 through 4 stays below that default.
            if (this.inviteFriendCoin < 1) {
                this.inviteFriendCoin = 5;
            }
            return inviteFriendCoin;
        }
    }
}
