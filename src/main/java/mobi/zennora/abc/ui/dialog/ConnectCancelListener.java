/*
 * Cancels the Wi-Fi connect dialog when its cancel button is clicked.
 */
package mobi.zennora.abc.ui.dialog;

import android.view.View;

class ConnectCancelListener implements View.OnClickListener
{
    final ConnectWifiDialog dialog;

    ConnectCancelListener(ConnectWifiDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.cancel();
    }
}
