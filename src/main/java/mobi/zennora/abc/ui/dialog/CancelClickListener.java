package mobi.zennora.abc.ui.dialog;

import android.view.View;

/**
 * Negative button: only closes the dialog and leaves the network alone.
 */
class CancelClickListener implements View.OnClickListener {

    final ConnectingDialog dialog;

    CancelClickListener(ConnectingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.cancel();
    }
}
