/*
 * Handles OK in CommentDialog by hiding the soft keyboard, passing the field's text to the
 * dialog's callback, and then dismissing the dialog.
 */
package mobi.zennora.abc.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class OkClickListener implements View.OnClickListener {
    final CommentDialog dialog;

    OkClickListener(CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) dialog.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(
                dialog.inputView.getWindowToken(), 0);
        // The callback runs before dismiss, while the dialog is still showing.
        dialog.callback.onInput(dialog.inputView.getText().toString());
        dialog.dismiss();
    }
}
