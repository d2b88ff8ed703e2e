/*
 * Click handler that asks the owning WifiListFragment to hide its route info panel whenever a view
 * bound to it is clicked.
 */
package mobi.zennora.abc.ui.fragment;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final WifiListFragment fragment;

    ActionClickListener(WifiListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.hideRouteInfo();
    }
}
