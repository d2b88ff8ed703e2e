/*
 * An empty package-private class with no members or behaviour.
 */
package mobi.zennora.abc.ui.adapter;

class PlaceholderTwo {}
