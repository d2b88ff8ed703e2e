package mobi.zennora.abc.ui.widget.layout;

/**
 * Told by OnLoadRefreshLayout when the user pulls up at the bottom of its list to load more.
 */
public interface OnLoadListener {
    void onLoad();
}
