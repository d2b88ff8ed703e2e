/*
 * Declares an empty final class with no members or behaviour.
 */
package mobi.rendalia.account;

public final class Resources2 {

}
