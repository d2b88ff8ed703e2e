package mobi.zennora.abc.share;

/**
 * Any field may be null; body and link then read "null".
 */
public class ShareContent {
    public String subject; // header or title
    public String body;
    public String link;
}
