/*
 * Click listener that holds its NavigationFragment; its onClick runs no statements, so clicks
 * change nothing.
 */
package mobi.zennora.abc.ui.fragment;

import android.view.View;

class NavigationClickListener implements android.view.View.OnClickListener {
    final NavigationFragment fragment;

    NavigationClickListener(NavigationFragment navigationfragment) {
        fragment = navigationfragment;
    }

    public void onClick(View view) {
    }
}
