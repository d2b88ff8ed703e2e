/*
 * Single-method callback that an implementer runs to perform a refresh.
 */
package mobi.zennora.abc.ui.adapter;

public interface RefreshCallback {

	void onRefresh();
}
