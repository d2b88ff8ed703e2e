/*
 * Declares no fields or methods and is visible only inside this package.
 */
package mobi.zennora.adlibrary;

class SlotMarker {
}
