package mobi.rendalia.promotelibrary.a;

public interface EventSink {
    /**
     * logEvent sends 0 as the timestamp and null as the last argument.
     */
    void onEventDetail(String str, String str2, Long l, String str3);

    void onEvent(String str, String str2);
}
