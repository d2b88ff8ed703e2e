/*
 * Declares an empty package-private class with no fields or methods.
 */
package mobi.zennora.adlibrary;

class Placeholder {
}
