/*
 * Tells a share-list load whether its results replace the list or are appended to it.
 */
package mobi.zennora.abc.ui.fragment;

public enum LoadMode {

    REFRESH, LOAD_MORE
}
