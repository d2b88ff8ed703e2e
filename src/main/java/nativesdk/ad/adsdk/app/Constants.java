package nativesdk.ad.adsdk.app;

public class Constants {
    /**
     * Off: requests carry no fixed debug client ip.
     */
    public static boolean SUBSCRIPTION_AD_DEBUG = false;
}
