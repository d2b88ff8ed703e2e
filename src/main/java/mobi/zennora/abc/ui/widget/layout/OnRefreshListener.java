/*
 * Declares one callback, onLoadMore, signalling a request to load more.
 */
package mobi.zennora.abc.ui.widget.layout;

public interface  OnRefreshListener{
	void onLoadMore();
}
