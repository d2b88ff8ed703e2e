package mobi.zennora.toolboxlibrary.config.jsonbean;

import com.google.gson.annotations.SerializedName;

public class AppConfigBean$FinalUrl {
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

    public AppConfigBean$FinalUrl(AppConfigBean appConfig) {
        this.appConfig = appConfig;
    }

    public String getFacebookMainPage() {
        return facebookMainPage == null ? "https://www.facebook.com/pages/Example-Page/100000000000001?fref=ts" : facebookMainPage;
    }

    public String getFacebookAppPage() {
        return facebookAppPage == null ? "fb://page/100000000000001?fref=ts" : facebookAppPage;
    }

    public String getFacebookAppLink() {
        return facebookAppLink;
    }

    public String getUrlWifiFinder(double lat, double lon) {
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
        return miniStore;
    }
}
