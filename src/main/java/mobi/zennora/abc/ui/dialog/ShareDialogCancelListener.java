/*
 * Cancels the share dialog when its bound cancel view is clicked.
 */
package mobi.zennora.abc.ui.dialog;

import android.view.View;

class ShareDialogCancelListener implements View.OnClickListener
{
    final ShareDialog dialog;

    ShareDialogCancelListener(ShareDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View arg0)
    {
        dialog.cancel();
    }
}
