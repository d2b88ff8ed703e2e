/*
 * Shared settings block read from each model's commonconfig key. It holds service URLs under
 * interface, ad lifetimes and a cache-validation interval in milliseconds as the JSON keys state,
 * and a battery_state value. The Long fields are boxed and null when absent, while battery_state
 * reads as 0.
 */
package mobi.zennora.adlibrary.config.GsonModel;

import com.google.gson.annotations.SerializedName;

public class CommonConfig {

    /**
     * The JSON key is interface, a Java keyword, so the field takes another name and this
     * annotation maps it.
     */
    @SerializedName("interface")

    private CommonConfig.UrlInterface urlInterface;
    /**
     * Milliseconds, per the JSON key; the Java name drops the suffix.
     */
    @SerializedName("native_ad_life_time_millis")
    private Long nativeAdLifeTime;
    @SerializedName("banner_ad_life_time_millis")
    private Long bannerAdLifeTime;
    @SerializedName("interstitial_ad_life_time_millis")
    private Long interstitialAdLifeTime;
    @SerializedName("ad_cache_validation_trigger_interval_millis")
    private Long adValidationTriggerInterval;
    /**
     * A primitive int, so a missing key gives 0.
     */
    @SerializedName("battery_state")
    private int battery_state ;



    public UrlInterface getUrlInterface() {
        return urlInterface;
    }

    public Long getNativeAdLifeTime() {
        return nativeAdLifeTime;
    }

    public Long getBannerAdLifeTime() {
        return bannerAdLifeTime;
    }

    public Long getInterstitialAdLifeTime() {
        return interstitialAdLifeTime;
    }

    public Long getAdValidationTriggerInterval() {
        return adValidationTriggerInterval;
    }

    public int getBattery_state() {
        return battery_state;
    }

    /**
     * Holds URL strings; only webview_url can be changed after parsing.
     */
    public static class UrlInterface {
        private String report_url;
        private String gift_url;
        private String webview_url;
        private String native_url;

        public String getGift_url() {
            return gift_url;
        }

        public String getWebview_url() {
            return webview_url;
        }

        /**
         * Changes only this in-memory model. The next ConfigLoader load builds a new model, so a
         * value set here is lost then.
         */
        public void setWebview_url(String webview_url) {
            this.webview_url = webview_url;
        }

        public String getNative_url() {
            return native_url;
        }

    }
}
