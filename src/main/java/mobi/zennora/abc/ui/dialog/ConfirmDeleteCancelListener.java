/*
 * Cancels the delete confirmation dialog when the bound view is clicked.
 */
package mobi.zennora.abc.ui.dialog;

import android.view.View;

class ConfirmDeleteCancelListener implements View.OnClickListener
{
    final ConfirmDeleteDialog dialog;

    ConfirmDeleteCancelListener(ConfirmDeleteDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View arg0)
    {
        dialog.cancel();
    }
}
