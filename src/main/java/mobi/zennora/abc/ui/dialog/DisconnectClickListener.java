/*
 * Positive button of ConnectingDialog: closes the dialog, then removes the saved network whose id
 * the dialog holds.
 */
package mobi.zennora.abc.ui.dialog;

import android.view.View;

class DisconnectClickListener implements View.OnClickListener {

    final ConnectingDialog dialog;

    DisconnectClickListener(ConnectingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.cancel();
        this.dialog.removeNetwork();
    }
}
