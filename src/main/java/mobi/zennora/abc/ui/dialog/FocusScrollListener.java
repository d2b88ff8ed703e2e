/*
 * Scrolls the AddNetworkDialog's scroll view when a watched field gains focus.
 */
package mobi.zennora.abc.ui.dialog;

import android.view.View;

/**
 *<strong> 输入框获得焦点的监听器</strong><br>
 */
class FocusScrollListener implements View.OnFocusChangeListener {
    final AddNetworkDialog dialog;

    FocusScrollListener(AddNetworkDialog dialog) {
        this.dialog = dialog;
    }

    // 获得焦点时，scrollView 滚动
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // scrollTo is absolute, so every focus gain jumps to y = 200 pixels; losing focus
            // changes nothing.
            dialog.scrollView.scrollTo(0, 200);
        }
    }
}
