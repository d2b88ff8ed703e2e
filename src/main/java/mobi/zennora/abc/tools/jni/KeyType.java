/*
 * Names of the keys the provider can fetch, one switch case each.
 */
package mobi.zennora.abc.tools.jni;

public enum KeyType {
    SKACCESS,
    SKEN,
    SKDE,
    SWACESS,
    SWEN,
    SWDE
}
