/*
 * Marks whether a credits request replaces the list or appends a page.
 */
package mobi.zennora.abc.ui.fragment;

public enum LoadType {
	REFRESH, LOAD_MORE
}
