/*
 * Starts the Facebook share of the boost result dialog when its share button is clicked.
 */
package mobi.zennora.abc.ui.dialog;

import android.view.View;

class ShareButtonListener implements View.OnClickListener
{
    final BoostResultDialog dialog;

    ShareButtonListener(BoostResultDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View arg0)
    {
        dialog.share();
    }
}
