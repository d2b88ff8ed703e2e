/*
 * Click listener that does nothing, used for a view of WifiListFragment whose clicks should have
 * no effect.
 */
package mobi.zennora.abc.ui.fragment;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final WifiListFragment fragment;

    NoOpClickListener(WifiListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    }
}
