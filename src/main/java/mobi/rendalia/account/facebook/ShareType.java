/*
 * Lists the kinds of share action, with NONE meaning no share.
 */
package mobi.rendalia.account.facebook;

public enum ShareType {
    NONE,
    POST_PHOTO,
    POST_STATUS_UPDATE
}
