/*
 * Cancels the upgrade dialog when its cancel button is clicked.
 */
package mobi.zennora.abc.ui.dialog;

import android.view.View;

class UpgradeCancelListener implements View.OnClickListener
{
    final UpgradeDialog dialog;

    UpgradeCancelListener(UpgradeDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View view)
    {
        dialog.cancel();
    }
}
