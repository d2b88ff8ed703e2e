package mobi.zennora.abc.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the connect button of a ConnectWifiDialog whenever the password changes.
 */
class ConnectPasswordWatcher implements TextWatcher
{
    final ConnectWifiDialog dialog;

    ConnectPasswordWatcher(ConnectWifiDialog dialog)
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
        dialog.updateConnectButton();
    }
}
