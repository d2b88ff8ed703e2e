/*
 * Cancels the boost result dialog when its cancel button is clicked.
 */
package mobi.zennora.abc.ui.dialog;

import android.view.View;

class CancelButtonListener implements View.OnClickListener
{
    final BoostResultDialog dialog;

    CancelButtonListener(BoostResultDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View view)
    {
        dialog.cancel();
    }
}
