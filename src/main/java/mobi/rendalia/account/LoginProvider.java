/*
 * Names the two sign-in providers passed to listeners with each reported event.
 */
package mobi.rendalia.account;

public enum LoginProvider {
    Facebook,
    GooglePlus
}
