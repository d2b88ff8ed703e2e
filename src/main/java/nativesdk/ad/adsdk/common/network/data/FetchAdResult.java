package nativesdk.ad.adsdk.common.network.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The offer list answered by the c2s request: {"ads": [ad, ...]}.
 */
public class FetchAdResult {

    public List<Ad> ads;

    public static class Ad {
        @SerializedName("appcategory")
        public String appCategory;
        @SerializedName("appinstalls")
        public String appInstalls;
        @SerializedName("apprating")
        public String appRating;
        @SerializedName("appsize")
        public String appSize;
        @SerializedName("appreviewnum")
        public String appReviewNum;
        @SerializedName("campaignid")
        public String campaignID;
        @SerializedName("clkurl")
        public String clickURL;
        public String description;
        public String icon;
        @SerializedName("payout")
        public String payOut;
        @SerializedName("pkgname")
        public String packageName;
        public String title;
        /**
         * Stays non-null (empty) when the JSON has no creatives.
         */
        public Creatives creatives = new Creatives();

        @Override
        public String toString() {
            return "Ad{" + title + ", " + packageName + ", " + clickURL + "}";
        }
    }

    /**
     * The ad's creative images by size.
     */
    public static class Creatives {
        public Object tablet_fullscreen;

        @Override
        public String toString() {
            return "{tablet_fullscreen=" + tablet_fullscreen + "}";
        }
    }
}
