/*
 * Empty marker class with no fields or methods, carrying no state.
 */
package mobi.zennora.abc.ui.adapter;

class EmptyStateHolder {
}
