package nativesdk.ad.adsdk.analytics;

/**
 * Event name strings; each value equals its field name.
 */
public class Events$Rss {
    public static final String CheckVersion = "CheckVersion";
    public static final String CheckVersionResult = "CheckVersionResult";
}
