/*
 * Connects to the chosen network with the typed password, closes the dialog, and logs whether the
 * share box was ticked.
 */
package mobi.zennora.abc.ui.dialog;

import android.view.View;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

class ConnectClickListener implements View.OnClickListener
{
    final ConnectWifiDialog dialog;

    ConnectClickListener(ConnectWifiDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        // The password is stored on the dialog's own access point before connect is given that
        // same object.
        dialog.accessPoint.setPassword(dialog.getPassword());
        boolean isShareChecked = dialog.shareCheck.isChecked();
        dialog.connect(dialog.accessPoint, false);
        dialog.cancel();
        String label;
        if (isShareChecked) {
            label = "share";
        } else {
            label = "notShare";
        }
        ToolBoxAnalytics.sendUiEvent("WifiInputPwdConnect", label, null);
    }
}
