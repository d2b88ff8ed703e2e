package mobi.zennora.abc.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the stop-sharing button only while a password (other than spaces) is typed.
 */
class StopSharePasswordWatcher implements TextWatcher
{
    final StopShareDialog dialog;

    StopSharePasswordWatcher(StopShareDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        dialog.setStopButtonEnabled(s.toString().trim().length() > 0);
    }
}
