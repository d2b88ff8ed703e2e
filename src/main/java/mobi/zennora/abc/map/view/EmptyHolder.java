/*
 * Declares an empty class with no fields or methods.
 */
package mobi.zennora.abc.map.view;

class EmptyHolder {
}
