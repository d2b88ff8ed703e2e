/*
 * Swipe-refresh handler for MyShareFragment: it resets to page 0 in REFRESH mode before loading,
 * so the results replace the list instead of being appended.
 */
package mobi.zennora.abc.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class ShareRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MyShareFragment fragment;

    ShareRefreshListener(MyShareFragment mysharefragment) {
        fragment = mysharefragment;
    }

    public void onRefresh() {
        fragment.page = 0;
        fragment.loadMode = LoadMode.REFRESH;
        fragment.loadData();
    }
}
