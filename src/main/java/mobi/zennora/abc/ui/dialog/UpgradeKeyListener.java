/*
 * Returns true for every key, so the dialog consumes the back key and all others before its own
 * handling and cannot be closed by them.
 */
package mobi.zennora.abc.ui.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class UpgradeKeyListener implements DialogInterface.OnKeyListener
{
    final UpgradeDialog dialog;

    UpgradeKeyListener(UpgradeDialog dialog)
    {
        this.dialog = dialog;
    }

    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        return true;
    }
}
