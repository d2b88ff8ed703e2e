package mobi.zennora.abc.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks whether the complaint can be sent whenever the email field changes.
 */
class EmailTextWatcher implements TextWatcher {
    final ComplainShareActivity activity;

    EmailTextWatcher(ComplainShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateSubmitState();
    }
}
