/*
 * Empty marker class with no fields or methods, holding no state.
 */
package mobi.zennora.abc.ui.adapter;

class LoadingHolder {
}
