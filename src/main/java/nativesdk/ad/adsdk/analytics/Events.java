package nativesdk.ad.adsdk.analytics;

/**
 * Has no members; the event name constants are in Events$Rss.
 */
public class Events {
}
