/*
 * Names the four kinds of login a caller can choose.
 */
package mobi.zennora.toolboxlibrary;

public enum LoginType {
    NORMAL,
    ANONYMOUS,
    FACEBOOK,
    GOOGLE_PLUS
}
