package mobi.zennora.abc.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class CancelClickListener implements View.OnClickListener {
    final CommentDialog dialog;

    CancelClickListener(CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) dialog.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard that the dialog's soft input mode opened. Cancelling never calls the
        // callback.
        imm.hideSoftInputFromWindow(
                dialog.inputView.getWindowToken(), 0);
        dialog.dismiss();
    }
}
