package mobi.zennora.abc.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Negative button of ConnectingDialog: only closes the dialog and leaves the network alone.
 * Cancel button of CommentDialog: hides the keyboard, then dismisses the dialog.
 */
class CancelClickListener implements View.OnClickListener {

    final ConnectingDialog dialog;
    final CommentDialog commentDialog;

    CancelClickListener(ConnectingDialog dialog) {
        this.dialog = dialog;
        this.commentDialog = null;
    }

    CancelClickListener(CommentDialog dialog) {
        this.dialog = null;
        this.commentDialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (commentDialog == null) {
            this.dialog.cancel();
            return;
        }
        InputMethodManager imm = (InputMethodManager) commentDialog.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard that the dialog's soft input mode opened. Cancelling never calls the
        // callback.
        imm.hideSoftInputFromWindow(
                commentDialog.inputView.getWindowToken(), 0);
        commentDialog.dismiss();
    }
}
