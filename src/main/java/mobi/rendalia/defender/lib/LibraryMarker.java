/*
 * Holds only an empty final class with no fields or methods.
 */
package mobi.rendalia.defender.lib;

public final class LibraryMarker {
}
