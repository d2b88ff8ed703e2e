/*
 * Declares an empty class with no fields or behaviour.
 */
package mobi.zennora.abc.a;

public class WifiBeanN {
}
