package nativesdk.ad.adsdk.analytics;

/**
 * Holds the event name constants in its nested class Rss.
 */
public class Events {
    /**
     * Event name strings; each value equals its field name.
     */
    public static class Rss {
        public static final String CheckVersion = "CheckVersion";
        public static final String CheckVersionResult = "CheckVersionResult";
    }
}
