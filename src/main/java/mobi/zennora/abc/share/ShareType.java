/*
 * Share targets that ShareHelper.shareVia dispatches on, one per share method.
 */
package mobi.zennora.abc.share;

public enum ShareType {
    MAIL,
    SMS,
    FACEBOOK,
    TWITTER,
    GOOGLEPULS,
    MESSENGER,
    WHATSAPP
}
