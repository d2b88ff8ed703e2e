/*
 * Click listener that closes its AddNetworkDialog without reading or saving any of the form
 * fields.
 */
package mobi.zennora.abc.ui.dialog;

import android.view.View;

/**
 * <strong>关闭对话框的点击监听器</strong><br>
 */
class DismissClickListener implements View.OnClickListener {
    final AddNetworkDialog dialog;

    DismissClickListener(AddNetworkDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
