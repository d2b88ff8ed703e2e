package mobi.zennora.abc.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the OK button of a CommentDialog whenever the comment changes.
 */
class InputTextWatcher implements TextWatcher {
    final CommentDialog dialog;

    InputTextWatcher(CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        dialog.updateOkState();
    }
}
