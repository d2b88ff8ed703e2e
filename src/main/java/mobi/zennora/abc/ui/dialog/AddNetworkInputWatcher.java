package mobi.zennora.abc.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the add-network dialog whenever the name or the password changes.
 */
class AddNetworkInputWatcher implements TextWatcher {
    final AddNetworkDialog dialog;

    AddNetworkInputWatcher(AddNetworkDialog dialog) {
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
        dialog.updateViews();
    }
}
