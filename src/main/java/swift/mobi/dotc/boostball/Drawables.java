/*
 * Empty final class with no members; it holds no values.
 */
package swift.mobi.dotc.boostball;

public final class Drawables {
}
